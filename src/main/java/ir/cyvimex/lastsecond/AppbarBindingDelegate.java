package ir.cyvimex.lastsecond;

import androidx.fragment.app.Fragment;

import app.common.lastsecond.databinding.AppbarBinding;

import n0.e.b.a.a;

import s0.r.c_2;
import s0.u.i;

/**
 * Binds the app bar on first access and caches the binding as a tag on the fragment's view, so
 * later calls reuse it.
 */
public final class AppbarBindingDelegate implements c_2 {
    public final Fragment fragment;
    public final LastSecondListFragment listFragment;

    public AppbarBindingDelegate(Fragment fragment, LastSecondListFragment listFragment) {
        this.fragment = fragment;
        this.listFragment = listFragment;
    }

    @Override
    public Object a(Object thisRef, i property) {
        // the binding is kept as a tag on the fragment's view, keyed by the property name
        Object tag = a.c(property, fragment.n4());
        // A tag of another type counts as absent and is replaced.
        AppbarBinding appbarBinding = (AppbarBinding) (tag instanceof AppbarBinding ? tag : null);
        if (appbarBinding == null) {
            appbarBinding = AppbarBinding.bind(listFragment.getAppBarView());
            // A new fragment view carries no tag, so it gets a fresh binding.
            fragment.n4().setTag(property.getName().hashCode(), appbarBinding);
        }
        return appbarBinding;
    }
}
