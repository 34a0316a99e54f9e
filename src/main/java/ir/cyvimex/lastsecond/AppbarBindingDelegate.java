/*
 * Supplies an AppbarBinding for a fragment property on demand. It binds the list fragment's app
 * bar view on first read and caches the result as a tag on the fragment's root view, so repeated
 * reads share one binding.
 */
package ir.cyvimex.lastsecond;

import androidx.fragment.app.Fragment;

import app.common.lastsecond.databinding.AppbarBinding;


import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class AppbarBindingDelegate implements ReadOnlyProperty {
    public final Fragment fragment;
    public final LastSecondListFragment listFragment;

    public AppbarBindingDelegate(Fragment fragment, LastSecondListFragment listFragment) {
        this.fragment = fragment;
        this.listFragment = listFragment;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        // the binding is kept as a tag on the fragment's view, keyed by the property name
        Object tag = fragment.requireView().getTag(property.getName().hashCode());
        AppbarBinding appbarBinding = (AppbarBinding) (tag instanceof AppbarBinding ? tag : null);
        // A recreated fragment view carries no tag, so the binding is rebuilt against the new app
        // bar view instead of holding on to the old one.
        if (appbarBinding == null) {
            appbarBinding = AppbarBinding.bind(listFragment.getAppBarView());
            fragment.requireView().setTag(property.getName().hashCode(), appbarBinding);
        }
        return appbarBinding;
    }
}
