package app.api;

import G2.n_2;

import Uf.D_2;

import app.local.model.SearchSuggestionItem;

import java.util.concurrent.Callable;

/**
 * Inserts one suggestion per call and returns D_2.a.
 */
public final class SaveSuggestionCallable implements Callable<D_2> {
    public final SearchSuggestionDaoImpl dao;
    public final SearchSuggestionItem suggestion;

    public SaveSuggestionCallable(SearchSuggestionDaoImpl dao, SearchSuggestionItem suggestion) {
        this.dao = dao;
        this.suggestion = suggestion;
    }

    @Override
    public final D_2 call() throws Exception {
        final SearchSuggestionDaoImpl dao = this.dao;
        final n_2 database = dao.database;
        database.c();

        // j() runs in finally whatever happens, and n() is reached only if the insert returns
        // normally.
        try {
            dao.insertAdapter.e(suggestion);
            database.n();
            return D_2.a;
        } finally {
            database.j();
        }
    }
}
