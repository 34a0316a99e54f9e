/*
 * Lazily wraps the host fragment's appbar view in a SearchMapListAppbarBinding and caches it as a
 * tag on the fragment's root view, keyed by the hash code of the delegated property's name. Later
 * reads for the same property find the cached binding instead of building a new one.
 */
package ir.cyvimex.search.maplist;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.cyvimex.search.databinding.SearchMapListAppbarBinding;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Binds the appbar view once and keeps the binding in the fragment view's tags.
 */
public final class AppbarBindingDelegate implements ReadOnlyProperty<Fragment, SearchMapListAppbarBinding> {
    public final Fragment fragment;
    public final SearchMapListFragment hostFragment;

    public AppbarBindingDelegate(Fragment fragment, SearchMapListFragment hostFragment) {
        this.fragment = fragment;
        this.hostFragment = hostFragment;
    }

    @Override
    public SearchMapListAppbarBinding getValue(Fragment thisRef, KProperty<?> property) {
        // requireView throws if the fragment has no view yet. A tag that is missing, or is of
        // another type, counts as no binding, and a new one is built.
        Object tag = this.fragment.requireView().getTag(property.getName().hashCode());
        SearchMapListAppbarBinding binding = tag instanceof SearchMapListAppbarBinding ? (SearchMapListAppbarBinding) tag : null;
        if (binding == null) {
            // The appbar view must be a TextView. It is passed as both the binding's root and its
            // only child.
            TextView textView = (TextView) this.hostFragment.getAppbarView();
            binding = new SearchMapListAppbarBinding(textView, textView);
            this.fragment.requireView().setTag(property.getName().hashCode(), binding);
        }
        return binding;
    }
}
