/*
 * Lazily supplies the ActionBinding for the host fragment's action view. The binding is stored as
 * a tag on the fragment's root view, so later reads return the same instance while that view
 * lives. A recreated view carries no tag, so a fresh binding is built for it. Any read before the
 * view exists fails in requireView.
 */
package ir.cyvimex.discounting.newdiscount;

import androidx.fragment.app.Fragment;

import core.app.base.BaseFragment;
import core.app.discounting.databinding.ActionBinding;

import ir.cyvimex.widget.OtgButton;

import ir.cyvimex.discounting.BindingTags;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ActionBindingDelegate implements ReadOnlyProperty {
    public final Fragment fragment;
    public final NewDiscountFragment newDiscountFragment;

    public ActionBindingDelegate(Fragment fragment, NewDiscountFragment newDiscountFragment) {
        this.fragment = fragment;
        this.newDiscountFragment = newDiscountFragment;
    }

    @Override
    public Object getValue(Object obj, KProperty property) {
        // thisRef is cast to Fragment, so using this delegate on a non-Fragment owner throws a
        // ClassCastException.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Fragment) obj, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        // The binding is cached as a tag on the root view, keyed by the property name.
        Object tag = BindingTags.getTag(property, fragment.requireView());
        // A tag of any other type is treated as missing, and it is overwritten below.
        ActionBinding actionBinding = (ActionBinding) (!(tag instanceof ActionBinding) ? null : tag);
        if (actionBinding == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragment.requireView(), "requireView()");
            BaseFragment baseFragment = newDiscountFragment;
            // The action view is cast to OtgButton and passed twice, as both the root and the
            // button, so the action layout's root must itself be that button.
            OtgButton button = (OtgButton) baseFragment.getActionView();
            actionBinding = new ActionBinding(button, button);
            fragment.requireView().setTag(property.getName().hashCode(), actionBinding);
        }
        return actionBinding;
    }
}
