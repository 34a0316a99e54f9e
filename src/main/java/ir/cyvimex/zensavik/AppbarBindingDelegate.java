package ir.cyvimex.zensavik;

import androidx.fragment.app.Fragment;

import ir.cyvimex.base.BaseFragment;
import ir.cyvimex.zensavik.databinding.ZensavikAppBarBinding;

import kotlin.jvm.internal.Intrinsics;

import n0.e.b.a.a;

import s0.r.c_2;
import s0.u.i;

/**
 * Binds the base fragment's app bar view. Like the other delegates, it throws when there is no
 * fragment view, because requireView fails.
 */
public final class AppbarBindingDelegate implements c_2 {
    public final ZensavikFragment owner;
    public final Fragment fragment;

    @Override
    public Object a(Object thisRef, i property) {
        Intrinsics.checkNotNullParameter((Fragment) thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object cached = a.c(property, this.fragment.requireView());
        ZensavikAppBarBinding binding = (ZensavikAppBarBinding) (!(cached instanceof ZensavikAppBarBinding) ? null : cached);
        // When no app bar binding was found, a new one is stored as a tag on the root view under
        // the hash code of the property name. A recreated view therefore starts without one.
        if (binding == null) {
            Intrinsics.checkNotNullExpressionValue(this.fragment.requireView(), "requireView()");
            BaseFragment baseFragment = this.owner;
            i<Object>[] bindingProperties = ZensavikFragment.bindingProperties;
            binding = ZensavikAppBarBinding.bind(baseFragment.getAppBarView());
            this.fragment.requireView().setTag(property.getName().hashCode(), binding);
        }
        return binding;
    }

    public AppbarBindingDelegate(Fragment fragment, ZensavikFragment owner) {
        this.fragment = fragment;
        this.owner = owner;
    }
}
