/*
 * Injection factory that wraps the NetworkProvider given at construction and hands out a new
 * WalletViewModel.ViewModelFactory built on it for every get call.
 */
package app.card.screen;

import app.converter.NetworkProvider;
import app.inject.Factory;

public final class DataSourceProvider implements Factory {
    public final NetworkProvider dataSource;

    public DataSourceProvider(NetworkProvider networkProvider) {
        this.dataSource = networkProvider;
    }

    @Override // app.inject.Provider
    public final Object get() {
        return new WalletViewModel.ViewModelFactory(this.dataSource);
    }
}
