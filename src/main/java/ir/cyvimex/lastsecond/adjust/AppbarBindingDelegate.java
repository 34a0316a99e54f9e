/*
 * Supplies the app bar binding on demand by binding the owner's app bar view. It caches the
 * binding as a tag on the fragment's root view, keyed by the property name's hash, so repeated
 * reads while that view lives reuse one binding.
 */
package ir.cyvimex.lastsecond.adjust;

import androidx.fragment.app.Fragment;

import core.app.base.BaseFragment;
import ir.cyvimex.lastsecond.databinding.LastSecondAppBarBinding;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class AppbarBindingDelegate implements ReadOnlyProperty {
    public final Fragment fragment;
    public final AdjustLastSecondFragment owner;

    public AppbarBindingDelegate(Fragment fragment, AdjustLastSecondFragment adjustLastSecondFragment) {
        this.fragment = fragment;
        this.owner = adjustLastSecondFragment;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Fragment) thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        // A tag of another type, or null, counts as absent and triggers a rebind. requireView
        // throws if the fragment has no view, so this may only be read between view creation and
        // destruction.
        Object cached = this.fragment.requireView().getTag(property.getName().hashCode());
        if (!(cached instanceof LastSecondAppBarBinding)) {
            cached = null;
        }
        LastSecondAppBarBinding lastSecondAppBarBinding = (LastSecondAppBarBinding) cached;
        if (lastSecondAppBarBinding == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.fragment.requireView(), "requireView()");
            BaseFragment baseFragment = this.owner;
            KProperty<?>[] properties = AdjustLastSecondFragment.bindingProperties;
            lastSecondAppBarBinding = LastSecondAppBarBinding.bind(baseFragment.getAppBarView());
            this.fragment.requireView().setTag(property.getName().hashCode(), lastSecondAppBarBinding);
        }
        return lastSecondAppBarBinding;
    }
}
