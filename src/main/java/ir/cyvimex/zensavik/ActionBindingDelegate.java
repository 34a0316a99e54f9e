package ir.cyvimex.zensavik;

import androidx.fragment.app.Fragment;

import ir.cyvimex.base.BaseFragment;
import ir.cyvimex.zensavik.databinding.ZensavikActionBinding;
import ir.cyvimex.widget.OtgButton;

import kotlin.jvm.internal.Intrinsics;

import n0.e.b.a.a;

import s0.r.c_2;
import s0.u.i;

/**
 * Binds the base fragment's action view. That view must itself be an OtgButton, because it serves
 * as both the binding's root and its button.
 */
public final class ActionBindingDelegate implements c_2 {
    public final ZensavikFragment owner;
    public final Fragment fragment;

    @Override
    public Object a(Object thisRef, i property) {
        Intrinsics.checkNotNullParameter((Fragment) thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Object cached = a.c(property, this.fragment.requireView());
        ZensavikActionBinding binding = (ZensavikActionBinding) (!(cached instanceof ZensavikActionBinding) ? null : cached);
        if (binding == null) {
            Intrinsics.checkNotNullExpressionValue(this.fragment.requireView(), "requireView()");
            BaseFragment baseFragment = this.owner;
            i<Object>[] bindingProperties = ZensavikFragment.bindingProperties;
            OtgButton otgButton = (OtgButton) baseFragment.getActionView();
            // The same button is passed as both the root and the button field.
            binding = new ZensavikActionBinding(otgButton, otgButton);
            this.fragment.requireView().setTag(property.getName().hashCode(), binding);
        }
        return binding;
    }

    public ActionBindingDelegate(Fragment fragment, ZensavikFragment owner) {
        this.fragment = fragment;
        this.owner = owner;
    }
}
