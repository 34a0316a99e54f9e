/*
 * Supplies a BodyBinding for a fragment property on demand. It wraps the list fragment's body view
 * once and caches the binding as a tag on the fragment's root view, so repeated reads return one
 * instance per view.
 */
package ir.cyvimex.lastsecond;

import androidx.fragment.app.Fragment;

import app.common.lastsecond.databinding.BodyBinding;

import ir.cyvimex.widget.OtgRecyclerView;


import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class BodyBindingDelegate implements ReadOnlyProperty {
    public final Fragment fragment;
    public final LastSecondListFragment listFragment;

    public BodyBindingDelegate(Fragment fragment, LastSecondListFragment listFragment) {
        this.fragment = fragment;
        this.listFragment = listFragment;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // the binding is kept as a tag on the fragment's view, keyed by the property name
        Object tag = fragment.requireView().getTag(property.getName().hashCode());
        BodyBinding bodyBinding = (BodyBinding) (tag instanceof BodyBinding ? tag : null);
        if (bodyBinding == null) {
            // getBodyView must return an OtgRecyclerView or this cast throws; the one view fills
            // both constructor arguments.
            OtgRecyclerView view = (OtgRecyclerView) listFragment.getBodyView();
            bodyBinding = new BodyBinding(view, view);
            fragment.requireView().setTag(property.getName().hashCode(), bodyBinding);
        }
        return bodyBinding;
    }
}
