/*
 * Supplies the action-area binding for InstantBookingFragment as a Kotlin read-only property
 * delegate. The binding wraps the button that BaseFragment returns from actionView(). It is cached
 * as a tag on the fragment's root view, so it is built once per view and built again after the
 * view is recreated.
 */
package ir.cyvimex.zensavik;

import androidx.fragment.app.Fragment;

import base.BaseFragment;
import ir.cyvimex.zensavik.databinding.ZensavikActionBinding;
import ir.cyvimex.widget.OtgButton;

import kotlin.jvm.internal.Intrinsics;


import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ActionBindingDelegate implements ReadOnlyProperty {
    public final InstantBookingFragment owner;
    public final Fragment fragment;

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter((Fragment) thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // The tag key is the property name's hash. A missing tag or a tag of another type counts
        // as a cache miss. requireView() throws IllegalStateException when the fragment has no
        // view, so this getter only works while the view exists.
        Object cached = this.fragment.requireView().getTag(property.getName().hashCode());
        ZensavikActionBinding binding = (ZensavikActionBinding) (!(cached instanceof ZensavikActionBinding) ? null : cached);
        if (binding == null) {
            Intrinsics.checkNotNullExpressionValue(this.fragment.requireView(), "requireView()");
            BaseFragment baseFragment = this.owner;
            KProperty<Object>[] bindingProperties = InstantBookingFragment.bindingProperties;
            // Throws ClassCastException if actionView() is not an OtgButton. The one button fills
            // both fields of the binding, as root and as button.
            OtgButton otgButton = (OtgButton) baseFragment.actionView();
            binding = new ZensavikActionBinding(otgButton, otgButton);
            this.fragment.requireView().setTag(property.getName().hashCode(), binding);
        }
        return binding;
    }

    public ActionBindingDelegate(Fragment fragment, InstantBookingFragment owner) {
        this.fragment = fragment;
        this.owner = owner;
    }
}
