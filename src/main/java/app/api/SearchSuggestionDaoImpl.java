/*
 * Turns three suspend operations into Callables run by CoroutinesRoom.execute: resolve inserts one
 * item, convert reads the six rows with the highest ids, and fetch deletes all rows. The insert
 * adapter, the shared delete statement and the type converter are built once in the constructor.
 * Those Callables read them through this object's public fields.
 */
package app.api;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import app.local.model.SearchSuggestionItem;
import ir.cyvimex.local.AppDatabase_Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchSuggestionDaoImpl implements ReservationSource {
    public final SearchSuggestionInsertAdapter insertAdapter;
    public final SearchSuggestionDeleteQuery deleteQuery;
    public final SearchSuggestionItem.SuggestionType.SuggestionTypeConverter converter;
    public final AppDatabase_Impl database;

    public SearchSuggestionDaoImpl(AppDatabase_Impl database) {
        this.converter = new SearchSuggestionItem.SuggestionType.SuggestionTypeConverter();
        this.database = database;
        this.insertAdapter = new SearchSuggestionInsertAdapter(this, database);
        this.deleteQuery = new SearchSuggestionDeleteQuery(database);
    }

    @Override
    public final Object resolve(final SearchSuggestionItem suggestion, final Continuation<? super Unit> c) {
        final SaveSuggestionCallable callable = new SaveSuggestionCallable(this, suggestion);
        final RoomDatabase database = this.database;
        // false is the inTransaction flag, so CoroutinesRoom adds no transaction of its own;
        // SaveSuggestionCallable opens one itself.
        return CoroutinesRoom.execute(database, false, callable, c);
    }

    @Override
    public final Object convert(final Continuation<? super List<SearchSuggestionItem>> c) {
        // Zero bind arguments; ORDER BY id DESC with LIMIT 6 yields the six highest ids, newest
        // first. The query is released by LoadSuggestionsCallable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SearchSuggestionItem ORDER BY id DESC LIMIT 6", 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final LoadSuggestionsCallable callable = new LoadSuggestionsCallable(this, query);

        final RoomDatabase database = this.database;
        // Runs on the database's query executor; cancelling the caller cancels the query.
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, c);
    }

    @Override
    public final Object fetch(final Continuation<? super Unit> c) {
        final DeleteAllSuggestionsCallable callable = new DeleteAllSuggestionsCallable(this);
        final RoomDatabase database = this.database;
        // The returned Object follows the Kotlin suspend convention: either the result or a
        // suspension marker.
        return CoroutinesRoom.execute(database, false, callable, c);
    }
}
