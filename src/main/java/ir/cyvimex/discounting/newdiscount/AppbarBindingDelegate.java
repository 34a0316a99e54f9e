/*
 * Lazily binds the host fragment's app bar view to an AppBarBinding and stores the result as a tag
 * on the fragment's root view. Later reads reuse it until the view is recreated. Reads made before
 * the view exists throw from requireView.
 */
package ir.cyvimex.discounting.newdiscount;

import androidx.fragment.app.Fragment;

import core.app.base.BaseFragment;
import core.app.discounting.databinding.AppBarBinding;

import ir.cyvimex.discounting.BindingTags;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class AppbarBindingDelegate implements ReadOnlyProperty {
    public final Fragment fragment;
    public final NewDiscountFragment newDiscountFragment;

    public AppbarBindingDelegate(Fragment fragment, NewDiscountFragment newDiscountFragment) {
        this.fragment = fragment;
        this.newDiscountFragment = newDiscountFragment;
    }

    @Override
    public Object getValue(Object obj, KProperty property) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Fragment) obj, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        // The binding is cached as a tag on the root view, keyed by the property name.
        Object tag = BindingTags.getTag(property, fragment.requireView());
        // A tag that is not an AppBarBinding counts as absent and is replaced by a freshly bound
        // one.
        AppBarBinding binding = (AppBarBinding) (!(tag instanceof AppBarBinding) ? null : tag);
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragment.requireView(), "requireView()");
            BaseFragment baseFragment = newDiscountFragment;
            // The binding wraps the view returned by getAppBarView, so that view must contain
            // everything AppBarBinding.bind looks up.
            binding = AppBarBinding.bind(baseFragment.getAppBarView());
            fragment.requireView().setTag(property.getName().hashCode(), binding);
        }
        return binding;
    }
}
