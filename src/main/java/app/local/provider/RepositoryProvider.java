/*
 * Builds a new LocalSourceImpl on each get call, from the database in the wrapped provider and a
 * new SearchItemMapper.
 */
package app.local.provider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.local.mapper.SearchItemMapper;

import ir.cyvimex.local.AppDatabase;

public final class RepositoryProvider implements Factory {
    public final Provider databaseProvider;

    public RepositoryProvider(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        // The wrapped provider must yield an AppDatabase, or this cast throws ClassCastException.
        AppDatabase database=(AppDatabase)databaseProvider.get();
        SearchItemMapper mapper=new SearchItemMapper();
        return new LocalSourceImpl(database, mapper);
    }
}
