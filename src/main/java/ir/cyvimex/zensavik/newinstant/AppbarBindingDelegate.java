/*
 * Binds the owner's app-bar view on the first read and caches the binding as a tag on the
 * fragment's view, keyed by the property name's hash. Later reads on the same view return the
 * cached binding. A missing view makes requireView throw, and a recreated view starts with no tag,
 * so it is bound again.
 */
package ir.cyvimex.zensavik.newinstant;

import androidx.fragment.app.Fragment;

import app.core.instanting.databinding.InstantingAppBarBinding;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;


public final class AppbarBindingDelegate implements ReadOnlyProperty {
    public final Fragment fragment;
    public final NewInstantFragment owner;

    public AppbarBindingDelegate(Fragment fragment, NewInstantFragment owner) {
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // The binding is cached as a tag on the fragment's view.
        Object cached = this.fragment.requireView().getTag(property.getName().hashCode());
        // A tag of a different type under the same key is treated as a cache miss.
        InstantingAppBarBinding binding = (InstantingAppBarBinding) (!(cached instanceof InstantingAppBarBinding) ? null : cached);
        if (binding == null) {
            this.fragment.requireView();
            binding = InstantingAppBarBinding.bind(this.owner.requireAppbarView());
            this.fragment.requireView().setTag(property.getName().hashCode(), binding);
        }
        return binding;
    }
}
