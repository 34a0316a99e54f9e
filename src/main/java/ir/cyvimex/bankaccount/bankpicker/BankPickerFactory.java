package ir.cyvimex.bankaccount.bankpicker;

import banks.BankProvider;

/**
 * Each get call returns a new picker view model factory built on the bank provider.
 */
public final class BankPickerFactory implements L6.c_2 {
    public final BankProvider provider;

    public BankPickerFactory(BankProvider bankProvider) {
        this.provider = bankProvider;
    }

    @Override
    public final Object get() {
        return new BankPickerViewModel.ViewModelFactory(this.provider);
    }
}
