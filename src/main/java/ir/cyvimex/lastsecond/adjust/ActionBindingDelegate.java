/*
 * Supplies the fragment's action-area binding on demand and caches it as a tag on the fragment's
 * root view, keyed by the property name's hash. A cached binding is reused only while that same
 * view lives, so a recreated view gets a fresh binding built from the owner's action view.
 */
package ir.cyvimex.lastsecond.adjust;

import androidx.fragment.app.Fragment;

import core.app.base.BaseFragment;
import ir.cyvimex.lastsecond.databinding.LastSecondActionBinding;
import ir.cyvimex.widget.OtgButton;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ActionBindingDelegate implements ReadOnlyProperty {
    public final Fragment fragment;
    public final AdjustLastSecondFragment owner;

    public ActionBindingDelegate(Fragment fragment, AdjustLastSecondFragment adjustLastSecondFragment) {
        this.fragment = fragment;
        this.owner = adjustLastSecondFragment;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Fragment) thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        // Anything under this key that is not a LastSecondActionBinding, including null, counts as
        // absent and is rebuilt. requireView throws if the fragment has no view yet or any more.
        Object cached = this.fragment.requireView().getTag(property.getName().hashCode());
        if (!(cached instanceof LastSecondActionBinding)) {
            cached = null;
        }
        LastSecondActionBinding lastSecondActionBinding = (LastSecondActionBinding) cached;
        if (lastSecondActionBinding == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.fragment.requireView(), "requireView()");
            BaseFragment baseFragment = this.owner;
            KProperty<?>[] properties = AdjustLastSecondFragment.bindingProperties;
            OtgButton button = (OtgButton) baseFragment.getActionView();
            // The action view is cast to OtgButton, so the action layout's root must be that
            // button; the same instance fills both constructor arguments.
            lastSecondActionBinding = new LastSecondActionBinding(button, button);
            this.fragment.requireView().setTag(property.getName().hashCode(), lastSecondActionBinding);
        }
        return lastSecondActionBinding;
    }
}
