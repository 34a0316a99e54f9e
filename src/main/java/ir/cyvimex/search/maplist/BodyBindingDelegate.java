/*
 * Lazily wraps the host fragment's body view in a SearchMapListBodyBinding and caches it as a tag
 * on the fragment's root view, keyed by the hash code of the delegated property's name. Repeated
 * reads for the same property return that cached instance.
 */
package ir.cyvimex.search.maplist;

import androidx.fragment.app.Fragment;

import ir.cyvimex.search.databinding.SearchMapListBodyBinding;
import ir.cyvimex.widget.OtgRecyclerView;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Binds the body view once and keeps the binding in the fragment view's tags.
 */
public final class BodyBindingDelegate implements ReadOnlyProperty<Fragment, SearchMapListBodyBinding> {
    public final Fragment fragment;
    public final SearchMapListFragment hostFragment;

    public BodyBindingDelegate(Fragment fragment, SearchMapListFragment hostFragment) {
        this.fragment = fragment;
        this.hostFragment = hostFragment;
    }

    @Override
    public SearchMapListBodyBinding getValue(Fragment thisRef, KProperty<?> property) {
        // requireView throws before the view exists. A missing tag, or one of another type, leads
        // to building and storing a new binding.
        Object tag = this.fragment.requireView().getTag(property.getName().hashCode());
        SearchMapListBodyBinding binding = tag instanceof SearchMapListBodyBinding ? (SearchMapListBodyBinding) tag : null;
        if (binding == null) {
            // The body view must be an OtgRecyclerView. The same instance serves as the binding's
            // root and its only child.
            OtgRecyclerView otgRecyclerView = (OtgRecyclerView) this.hostFragment.getBodyView();
            binding = new SearchMapListBodyBinding(otgRecyclerView, otgRecyclerView);
            this.fragment.requireView().setTag(property.getName().hashCode(), binding);
        }
        return binding;
    }
}
