/*
 * Supplies an ActionBinding for a fragment property on demand. The binding is built once from the
 * list fragment's action view and cached on the fragment's root view, so every later read for the
 * same view returns that same instance.
 */
package ir.cyvimex.lastsecond;

import androidx.fragment.app.Fragment;

import app.common.lastsecond.databinding.ActionBinding;

import ir.cyvimex.widget.OtgButton;


import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ActionBindingDelegate implements ReadOnlyProperty {
    public final Fragment fragment;
    public final LastSecondListFragment listFragment;

    public ActionBindingDelegate(Fragment fragment, LastSecondListFragment listFragment) {
        this.fragment = fragment;
        this.listFragment = listFragment;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // the binding is kept as a tag on the fragment's view, keyed by the property name
        Object tag = fragment.requireView().getTag(property.getName().hashCode());
        // A tag of any other type counts as absent and is overwritten with a fresh binding.
        ActionBinding actionBinding = (ActionBinding) (tag instanceof ActionBinding ? tag : null);
        if (actionBinding == null) {
            OtgButton view = (OtgButton) listFragment.getActionView();
            // The cast view is the button itself, so it fills both constructor arguments;
            // getActionView must return an OtgButton or this cast throws.
            actionBinding = new ActionBinding(view, view);
            fragment.requireView().setTag(property.getName().hashCode(), actionBinding);
        }
        return actionBinding;
    }
}
