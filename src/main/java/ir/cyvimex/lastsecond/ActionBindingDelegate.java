package ir.cyvimex.lastsecond;

import androidx.fragment.app.Fragment;

import app.common.lastsecond.databinding.ActionBinding;

import ir.cyvimex.widget.OtgButton;

import n0.e.b.a.a;

import s0.r.c_2;
import s0.u.i;

/**
 * Binds the action button on first access and caches it on the fragment's view. A new view gets a
 * fresh binding.
 */
public final class ActionBindingDelegate implements c_2 {
    public final Fragment fragment;
    public final LastSecondListFragment listFragment;

    public ActionBindingDelegate(Fragment fragment, LastSecondListFragment listFragment) {
        this.fragment = fragment;
        this.listFragment = listFragment;
    }

    @Override
    public Object a(Object thisRef, i property) {
        // the binding is kept as a tag on the fragment's view, keyed by the property name
        Object tag = a.c(property, fragment.n4());
        // A tag of another type counts as absent and is replaced.
        ActionBinding actionBinding = (ActionBinding) (tag instanceof ActionBinding ? tag : null);
        if (actionBinding == null) {
            // The cast throws if the action view is not an OtgButton. Both constructor arguments
            // below are that same view.
            OtgButton view = (OtgButton) listFragment.getActionButton();
            actionBinding = new ActionBinding(view, view);
            fragment.n4().setTag(property.getName().hashCode(), actionBinding);
        }
        return actionBinding;
    }
}
