/*
 * Supplies the app-rate screen's ViewModel factory, building a new one on each get call around the
 * stored IndexedApiFactory.
 */
package ir.cyvimex.apprate;

import app.mapper.IndexedApiFactory;

public final class AppRateFactory implements dagger.internal.Factory {
    public final IndexedApiFactory provider;

    public AppRateFactory(IndexedApiFactory indexedApiFactory) {
        this.provider = indexedApiFactory;
    }

    @Override
    public final Object get() {
        return new AppRateViewModel.ViewModelFactory(this.provider);
    }
}
