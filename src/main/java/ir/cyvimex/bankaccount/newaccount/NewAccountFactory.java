/*
 * Supplies the new-account screen's ViewModel factory, building a new NewAccountViewModel.Factory
 * on each get call from the stored IndexedApiFactory.
 */
package ir.cyvimex.bankaccount.newaccount;

import app.mapper.IndexedApiFactory;

public final class NewAccountFactory implements dagger.internal.Factory {
    public final IndexedApiFactory provider;

    public NewAccountFactory(IndexedApiFactory indexedApiFactory) {
        this.provider = indexedApiFactory;
    }

    @Override
    public final Object get() {
        return new NewAccountViewModel.Factory(this.provider);
    }
}
