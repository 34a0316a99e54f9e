package app.api;

import D0.z_2;

import G2.n_2;
import G2.p_2;
import G2.s_2;

import Q.X1_2;

import android.os.CancellationSignal;

import app.local.model.SearchSuggestionItem;
import app.local.provider.SaveSearchItemContinuation;
import app.local.provider.SearchSuggestionContinuation;

import ig.k_2;

import ir.cyvimex.local.AppDatabase_Impl;

import java.util.concurrent.Executor;

import wg.B0_2;
import wg.B_2;
import wg.h0_2;
import wg.l_2;

public final class SearchSuggestionDaoImpl implements ReservationSource {
    public final SearchSuggestionInsertAdapter insertAdapter;
    public final SearchSuggestionDeleteQuery deleteQuery;
    public final SearchSuggestionItem.SuggestionType.SuggestionTypeConverter converter;
    public final AppDatabase_Impl database;

    public SearchSuggestionDaoImpl(AppDatabase_Impl database) {
        // converter and database are set before this is handed to the insert adapter, which reads
        // converter through the dao.
        this.converter = new SearchSuggestionItem.SuggestionType.SuggestionTypeConverter();
        this.database = database;
        this.insertAdapter = new SearchSuggestionInsertAdapter(this, database);
        this.deleteQuery = new SearchSuggestionDeleteQuery(database);
    }

    @Override
    public final Object resolve(final SearchSuggestionItem suggestion, final SaveSearchItemContinuation c) {
        final SaveSuggestionCallable callable = new SaveSuggestionCallable(this, suggestion);
        final n_2 database = this.database;
        return G2.e_2.m(database, callable, c);
    }

    @Override
    public final Object convert(final SearchSuggestionContinuation c) {
        try {
            // Returns at most six rows, highest id first.
            final p_2 query = p_2.e(0, "SELECT * FROM SearchSuggestionItem ORDER BY id DESC LIMIT 6");
            final CancellationSignal cancellationSignal = new CancellationSignal();
            final LoadSuggestionsCallable callable = new LoadSuggestionsCallable(this, query);

            final n_2 database = this.database;
            // When both checks hold, the query runs on the calling thread and its list is returned
            // directly.
            if (database.l() && database.g().m0().O0()) {
                return callable.call();
            }

            final s_2 event = c.getContext().p1(s_2.a);
            // There is one dispatcher per database. It is built from executor b on first use and
            // kept in k under "QueryDispatcher".
            Object dispatcherQuery = database.k.get("QueryDispatcher");

            if (dispatcherQuery == null) {
                final Executor executor = database.b;
                if (executor != null) {
                    dispatcherQuery = z_2.l(executor);
                    database.k.put("QueryDispatcher", dispatcherQuery);
                } else {
                    // A missing executor ends here, and this branch never falls through to the
                    // cast.
                    k_2.m("internalQueryExecutor");
                    throw null;
                }
            }
            final B_2 dispatcher = (B_2) dispatcherQuery;

            final l_2 cancellable = new l_2<>(1, X1_2.e(c));
            cancellable.p();

            // cancellationSignal and the launched job are passed together to the continuation
            // through t.
            final B0_2 launch = wg.g_2.b(h0_2.a, dispatcher, null, new G2.d_2(callable, cancellable, null), 2);
            cancellable.t(new G2.c_2(cancellationSignal, launch));

            return cancellable.n();
        } catch (Throwable thrown) {
            // call() declares Exception, and rethrow passes checked and unchecked throwables on
            // without wrapping.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object fetch(final SearchSuggestionDeleteContinuation c) {
        final DeleteAllSuggestionsCallable callable = new DeleteAllSuggestionsCallable(this);
        final n_2 database = this.database;
        return G2.e_2.m(database, callable, c);
    }

    // Passes checked exceptions from the query callable through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
