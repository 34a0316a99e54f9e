package ir.cyvimex.lastsecond.adjust;

import androidx.fragment.app.Fragment;

import ir.cyvimex.base.BaseFragment;
import ir.cyvimex.lastsecond.databinding.LastSecondAppBarBinding;

import n0.e.b.a.a;

import s0.r.c_2;
import s0.u.i;

/**
 * Builds the app bar binding lazily and caches it as a tag on the fragment's root view. A
 * recreated view has no tag, so the binding is rebuilt for it instead of reusing stale views.
 */
public final class AppbarBindingDelegate implements c_2 {
    public final Fragment fragment;
    public final AdjustLastSecondFragment owner;

    public AppbarBindingDelegate(Fragment fragment, AdjustLastSecondFragment adjustLastSecondFragment) {
        this.fragment = fragment;
        this.owner = adjustLastSecondFragment;
    }

    @Override // s0.r.c_2
    public Object a(Object thisRef, i property) {
        s0.q.c.i.f((Fragment) thisRef, "thisRef");
        s0.q.c.i.f(property, "property");
        // A tag of any other type is treated as absent and gets overwritten below.
        Object cached = a.c(property, this.fragment.requireView());
        if (!(cached instanceof LastSecondAppBarBinding)) {
            cached = null;
        }
        LastSecondAppBarBinding lastSecondAppBarBinding = (LastSecondAppBarBinding) cached;
        if (lastSecondAppBarBinding == null) {
            s0.q.c.i.e(this.fragment.requireView(), "requireView()");
            BaseFragment baseFragment = this.owner;
            i<Object>[] properties = AdjustLastSecondFragment.bindingProperties;
            lastSecondAppBarBinding = LastSecondAppBarBinding.bind(baseFragment.getAppBarView());
            this.fragment.requireView().setTag(property.getName().hashCode(), lastSecondAppBarBinding);
        }
        return lastSecondAppBarBinding;
    }
}
