package ir.cyvimex.lastsecond.adjust;

import androidx.fragment.app.Fragment;

import ir.cyvimex.base.BaseFragment;
import ir.cyvimex.lastsecond.databinding.LastSecondActionBinding;
import ir.cyvimex.widget.OtgButton;

import n0.e.b.a.a;

import s0.r.c_2;
import s0.u.i;

/**
 * Builds the action binding lazily, cached as a tag on the root view under the property name's
 * hashCode.
 */
public final class ActionBindingDelegate implements c_2 {
    public final Fragment fragment;
    public final AdjustLastSecondFragment owner;

    public ActionBindingDelegate(Fragment fragment, AdjustLastSecondFragment adjustLastSecondFragment) {
        this.fragment = fragment;
        this.owner = adjustLastSecondFragment;
    }

    @Override // s0.r.c_2
    public Object a(Object thisRef, i property) {
        s0.q.c.i.f((Fragment) thisRef, "thisRef");
        s0.q.c.i.f(property, "property");
        Object cached = a.c(property, this.fragment.requireView());
        if (!(cached instanceof LastSecondActionBinding)) {
            cached = null;
        }
        LastSecondActionBinding lastSecondActionBinding = (LastSecondActionBinding) cached;
        if (lastSecondActionBinding == null) {
            s0.q.c.i.e(this.fragment.requireView(), "requireView()");
            BaseFragment baseFragment = this.owner;
            i<Object>[] properties = AdjustLastSecondFragment.bindingProperties;
            // The action view itself is the submit button, so it serves as both the binding root
            // and btnSubmit. The cast fails if that layout's root is not an OtgButton.
            OtgButton button = (OtgButton) baseFragment.getActionView();
            lastSecondActionBinding = new LastSecondActionBinding(button, button);
            this.fragment.requireView().setTag(property.getName().hashCode(), lastSecondActionBinding);
        }
        return lastSecondActionBinding;
    }
}
