/*
 * Deletes every row of the SearchSuggestionItem table when called and returns Unit. It borrows the
 * DAO's shared delete statement and runs it inside a transaction on the DAO's database. It then
 * hands the statement back; SearchSuggestionDaoImpl.fetch wraps it for coroutine callers.
 */
package app.api;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteAllSuggestionsCallable implements Callable<Unit> {
    public final SearchSuggestionDaoImpl dao;

    public DeleteAllSuggestionsCallable(SearchSuggestionDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() throws Exception {
        final SearchSuggestionDaoImpl dao = this.dao;
        final SharedSQLiteStatement statement = dao.deleteQuery;
        final RoomDatabase database = dao.database;

        // The statement is taken before the transaction. It is released in the
        // outer finally, even if the delete or the bracket throws.
        final SupportSQLiteStatement sqLiteStatement = statement.acquire();
        try {
            database.beginTransaction();
            try {
                sqLiteStatement.executeUpdateDelete();
                // Marking success before endTransaction is what commits the delete. If
                // executeUpdateDelete throws, this line is skipped and endTransaction rolls the
                // delete back.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(sqLiteStatement);
        }
    }
}
