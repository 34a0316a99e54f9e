/*
 * Supplies the bank-account screen's ViewModel factory, building a new
 * BankAccountViewModel.ViewModelFactory on each get call around the stored
 * ViewModelProviderLambda.
 */
package ir.cyvimex.bankaccount;

import accounts.ViewModelProviderLambda;

public final class BankAccountFactory implements dagger.internal.Factory {
    public final ViewModelProviderLambda provider;

    public BankAccountFactory(ViewModelProviderLambda viewModelProviderLambda) {
        this.provider = viewModelProviderLambda;
    }

    @Override
    public final Object get() {
        return new BankAccountViewModel.ViewModelFactory(this.provider);
    }
}
