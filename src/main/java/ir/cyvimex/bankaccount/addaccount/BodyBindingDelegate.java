/*
 * Applies the app bar's caching scheme to the body: it binds the view from getBodyView on the
 * first read and stores the binding as a root-view tag keyed by the property name's hash code.
 */
package ir.cyvimex.bankaccount.addaccount;

import androidx.fragment.app.Fragment;

import ir.cyvimex.bankaccount.databinding.BankaccountBodyBinding;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class BodyBindingDelegate implements ReadOnlyProperty {
  public final Fragment fragment;
  public final NewAccountFragment newAccountFragment;

  public BodyBindingDelegate(Fragment fragment, NewAccountFragment newAccountFragment) {
    this.fragment = fragment;
    this.newAccountFragment = newAccountFragment;
  }

  @Override // kotlin.properties.ReadOnlyProperty
  public Object getValue(Object thisRef, KProperty property) {
    Object tag = this.fragment.requireView().getTag(property.getName().hashCode());
    BankaccountBodyBinding binding = (BankaccountBodyBinding) (!(tag instanceof BankaccountBodyBinding) ? null : tag);
    if (binding == null) {
      // requireView() throws when the view is not created yet
      this.fragment.requireView();
      binding = BankaccountBodyBinding.bind(this.newAccountFragment.getBodyView());
      // Both delegates share the root view's tag space, so their property names must hash
      // differently or each would keep overwriting the other's binding.
      this.fragment.requireView().setTag(property.getName().hashCode(), binding);
    }
    return binding;
  }
}
