/*
 * Supplies the binding for the toolbar's mode-toggle button to InstantBookingFragment. It caches
 * the binding as a tag on the fragment's root view under the property name's hash.
 */
package ir.cyvimex.zensavik;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import ir.cyvimex.app.R;
import ir.cyvimex.zensavik.databinding.ZensavikTopActionPinkBinding;
import ir.cyvimex.widget.OtgButton;

import kotlin.jvm.internal.Intrinsics;


import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Inflates its own button from zensavik_top_action_pink instead of using a view from
 * BaseFragment. A new button is inflated for each fragment view.
 */
public final class TopActionBindingDelegate implements ReadOnlyProperty {
    public final InstantBookingFragment owner;
    public final Fragment fragment;

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter((Fragment) thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // A tag of another type, or no tag, counts as a miss and leads to a new inflation.
        Object cached = this.fragment.requireView().getTag(property.getName().hashCode());
        ZensavikTopActionPinkBinding binding = (ZensavikTopActionPinkBinding) (!(cached instanceof ZensavikTopActionPinkBinding) ? null : cached);
        if (binding == null) {
            Intrinsics.checkNotNullExpressionValue(this.fragment.requireView(), "requireView()");
            // Inflated with no parent and not attached, so the button gets no layout params from a
            // container. setupViews adds it to the toolbar.
            View inflate = LayoutInflater.from(this.owner.requireContext()).inflate(R.layout.zensavik_top_action_pink, null, false);
            if (inflate == null) {
                throw new NullPointerException("rootView");
            }
            // The layout's root must be the OtgButton itself, or this cast throws. It fills both
            // the root and the action field.
            OtgButton otgButton = (OtgButton) inflate;
            binding = new ZensavikTopActionPinkBinding(otgButton, otgButton);
            // Caching per view matters: a second inflation would make a new button that is not in
            // the toolbar.
            this.fragment.requireView().setTag(property.getName().hashCode(), binding);
        }
        return binding;
    }

    public TopActionBindingDelegate(Fragment fragment, InstantBookingFragment owner) {
        this.fragment = fragment;
        this.owner = owner;
    }
}
