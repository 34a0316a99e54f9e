package ir.cyvimex.lastsecond;

import androidx.fragment.app.Fragment;

import app.common.lastsecond.databinding.BodyBinding;

import ir.cyvimex.widget.OtgRecyclerView;

import n0.e.b.a.a;

import s0.r.c_2;
import s0.u.i;

/**
 * Binds the body on first access and caches it on the fragment's view. A new view gets a fresh
 * binding.
 */
public final class BodyBindingDelegate implements c_2 {
    public final Fragment fragment;
    public final LastSecondListFragment listFragment;

    public BodyBindingDelegate(Fragment fragment, LastSecondListFragment listFragment) {
        this.fragment = fragment;
        this.listFragment = listFragment;
    }

    @Override
    public Object a(Object thisRef, i property) {
        // the binding is kept as a tag on the fragment's view, keyed by the property name
        Object tag = a.c(property, fragment.n4());
        // A tag of another type counts as absent and is replaced.
        BodyBinding bodyBinding = (BodyBinding) (tag instanceof BodyBinding ? tag : null);
        if (bodyBinding == null) {
            // The cast throws if the body view is not an OtgRecyclerView. Both constructor
            // arguments below are that same view.
            OtgRecyclerView view = (OtgRecyclerView) listFragment.getBodyRecycler();
            bodyBinding = new BodyBinding(view, view);
            fragment.n4().setTag(property.getName().hashCode(), bodyBinding);
        }
        return bodyBinding;
    }
}
