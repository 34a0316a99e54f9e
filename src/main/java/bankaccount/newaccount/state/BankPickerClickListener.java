/*
 * Opens a new BankPickerFragment in the NewAccountFragment's child fragment manager under the tag
 * bankPicker on every click, so each click creates a fresh instance.
 */
package bankaccount.newaccount.state;

import android.view.View;

import ir.cyvimex.bankaccount.bankpicker.BankPickerFragment;
import ir.cyvimex.bankaccount.newaccount.NewAccountFragment;

import kotlin.reflect.KProperty;

public final class BankPickerClickListener implements View.OnClickListener {
    public final NewAccountFragment fragment;

    public BankPickerClickListener(NewAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] definition = null;

        BankPickerFragment.Companion.getClass();
        BankPickerFragment popup = new BankPickerFragment();
        // The child fragment manager ties the picker to this fragment's lifecycle rather than the
        // activity's.
        popup.show(fragment.getChildFragmentManager(), "bankPicker");
    }
}
