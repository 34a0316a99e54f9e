/*
 * Supplies the app-bar binding for InstantBookingFragment the same way the action delegate does.
 * The result of ZensavikAppBarBinding.bind over BaseFragment.appBarView() is stored as a tag on
 * the fragment's root view. It is reused until that view is replaced.
 */
package ir.cyvimex.zensavik;

import androidx.fragment.app.Fragment;

import base.BaseFragment;
import ir.cyvimex.zensavik.databinding.ZensavikAppBarBinding;

import kotlin.jvm.internal.Intrinsics;


import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class AppbarBindingDelegate implements ReadOnlyProperty {
    public final InstantBookingFragment owner;
    public final Fragment fragment;

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter((Fragment) thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // requireView() throws when called outside the view's lifetime. A tag of another type, or
        // none, is treated as a miss and leads to a new bind.
        Object cached = this.fragment.requireView().getTag(property.getName().hashCode());
        ZensavikAppBarBinding binding = (ZensavikAppBarBinding) (!(cached instanceof ZensavikAppBarBinding) ? null : cached);
        if (binding == null) {
            Intrinsics.checkNotNullExpressionValue(this.fragment.requireView(), "requireView()");
            BaseFragment baseFragment = this.owner;
            KProperty<Object>[] bindingProperties = InstantBookingFragment.bindingProperties;
            binding = ZensavikAppBarBinding.bind(baseFragment.appBarView());
            // The binding is stored only after bind returns, so a failed bind leaves no tag and is
            // tried again on the next access.
            this.fragment.requireView().setTag(property.getName().hashCode(), binding);
        }
        return binding;
    }

    public AppbarBindingDelegate(Fragment fragment, InstantBookingFragment owner) {
        this.fragment = fragment;
        this.owner = owner;
    }
}
