package app.api;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import app.local.model.SearchSuggestionItem;

import java.util.concurrent.Callable;

/**
 * Inserts one suggestion per call and returns Unit.
 */
public final class SaveSuggestionCallable implements Callable<Unit> {
    public final SearchSuggestionDaoImpl dao;
    public final SearchSuggestionItem suggestion;

    public SaveSuggestionCallable(SearchSuggestionDaoImpl dao, SearchSuggestionItem suggestion) {
        this.dao = dao;
        this.suggestion = suggestion;
    }

    @Override
    public final Unit call() throws Exception {
        final SearchSuggestionDaoImpl dao = this.dao;
        final RoomDatabase database = dao.database;
        database.beginTransaction();

        // endTransaction runs in finally whatever happens, and the transaction is marked successful
        // only if the insert returns normally.
        try {
            dao.insertAdapter.insert(suggestion);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
