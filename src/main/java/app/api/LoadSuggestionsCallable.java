/*
 * Runs a query built by the caller and maps each result row into a SearchSuggestionItem, returning
 * the items in cursor order. Column positions are looked up once by name before the loop, then
 * each row is read by index. The callable takes over the query passed in: it is released after the
 * cursor closes, so the caller must not use it again.
 */
package app.api;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.local.model.SearchSuggestionItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoadSuggestionsCallable implements Callable<List<SearchSuggestionItem>> {
    public final SearchSuggestionDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LoadSuggestionsCallable(SearchSuggestionDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<SearchSuggestionItem> call() throws Exception {
        final RoomDatabase database = dao.database;
        final RoomSQLiteQuery query = this.query;

        final Cursor cursor = database.query(query, null);
        try {
            final ArrayList list;
            // getColumnIndexOrThrow throws if a column is missing from the result, so a result
            // lacking any of these seven names fails before any row is read.
            final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int indexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int indexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int indexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int indexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            final int indexOfRoomCount = CursorUtil.getColumnIndexOrThrow(cursor, "roomCount");
            final int indexOfPersonCapacity = CursorUtil.getColumnIndexOrThrow(cursor, "personCapacity");

            // Presized to the row count; for the DAO's LIMIT 6 query that is at most six.
            list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final int id = cursor.getInt(indexOfId);
                final String title = cursor.getString(indexOfTitle);
                final String code = cursor.getString(indexOfCode);
                final String value = cursor.getString(indexOfType);
                // The stored string goes back through the same converter type whose names the
                // insert adapter writes.
                final SearchSuggestionItem.SuggestionType type = SearchSuggestionItem.SuggestionType.SuggestionTypeConverter.toSuggestionType(value);
                final String imageUrl = cursor.isNull(indexOfImageUrl) ? null : cursor.getString(indexOfImageUrl);

                // The three nullable columns are checked with isNull first, so a NULL comes back
                // as null instead of a number.
                final Integer roomCount = cursor.isNull(indexOfRoomCount) ? null : cursor.getInt(indexOfRoomCount);
                final Integer personCapacity = cursor.isNull(indexOfPersonCapacity) ? null : cursor.getInt(indexOfPersonCapacity);

                list.add(new SearchSuggestionItem(id, title, code, type, imageUrl, roomCount, personCapacity));
            }

            return list;
        } finally {
            // Runs even when mapping throws: the cursor closes first, then the query is released.
            cursor.close();
            query.release();
        }
    }
}
