/*
 * Dagger factory that holds one IndexedDataFactory and builds a new
 * AutoCompleteViewModel.ViewModelFactory around it on every get call.
 */
package app.booking2;

import app.mapper.IndexedDataFactory;

public final class BookingRepositoryProvider implements dagger.internal.Factory {
    public final IndexedDataFactory repository;

    public BookingRepositoryProvider(IndexedDataFactory indexedDataFactory) {
        this.repository = indexedDataFactory;
    }

    @Override
    public final Object get() {
        return new AutoCompleteViewModel.ViewModelFactory(this.repository);
    }
}
