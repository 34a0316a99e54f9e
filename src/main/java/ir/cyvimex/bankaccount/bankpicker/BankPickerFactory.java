/*
 * Supplies the bank picker's ViewModel factory, building a new
 * BankPickerViewModel.ViewModelFactory on each get call around the stored
 * BankPickerViewModelProvider.
 */
package ir.cyvimex.bankaccount.bankpicker;

import picker.BankPickerViewModelProvider;

public final class BankPickerFactory implements dagger.internal.Factory {
    public final BankPickerViewModelProvider provider;

    public BankPickerFactory(BankPickerViewModelProvider bankProvider) {
        this.provider = bankProvider;
    }

    @Override
    public final Object get() {
        return new BankPickerViewModel.ViewModelFactory(this.provider);
    }
}
