/*
 * Supplies the reusable SQL statement that empties the SearchSuggestionItem table, acquired and
 * released by DeleteAllSuggestionsCallable.
 */
package app.api;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchSuggestionDeleteQuery extends SharedSQLiteStatement {
    public SearchSuggestionDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM SearchSuggestionItem";
    }
}
