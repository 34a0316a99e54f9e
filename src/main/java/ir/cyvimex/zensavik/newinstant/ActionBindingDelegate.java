/*
 * Supplies the binding for the owner fragment's action view the first time it is read. It wraps
 * the OtgButton returned by requireActionView and caches the binding as a tag on the fragment's
 * view, keyed by the property name's hash. Because the cache lives on the view, a recreated view
 * gets a fresh binding.
 */
package ir.cyvimex.zensavik.newinstant;

import androidx.fragment.app.Fragment;

import app.core.instanting.databinding.InstantingActionFillBinding;

import ir.cyvimex.widget.OtgButton;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;


public final class ActionBindingDelegate implements ReadOnlyProperty {
    public final Fragment fragment;
    public final NewInstantFragment owner;

    public ActionBindingDelegate(Fragment fragment, NewInstantFragment owner) {
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // The binding is cached as a tag on the fragment's view.
        Object cached = this.fragment.requireView().getTag(property.getName().hashCode());
        // A tag of any other type under the same key counts as absent and is overwritten below.
        InstantingActionFillBinding binding = (InstantingActionFillBinding) (!(cached instanceof InstantingActionFillBinding) ? null : cached);
        if (binding == null) {
            // Calling requireView throws if the fragment has no view yet, so no binding is built
            // without one.
            this.fragment.requireView();
            OtgButton button = (OtgButton) this.owner.requireActionView();
            // The single button serves both as the binding root and as its button field.
            binding = new InstantingActionFillBinding(button, button);
            this.fragment.requireView().setTag(property.getName().hashCode(), binding);
        }
        return binding;
    }
}
