package app.api;

import G2.n_2;
import G2.r_2;

import K2.e_2;

import Uf.D_2;

import java.util.concurrent.Callable;

public final class DeleteAllSuggestionsCallable implements Callable<D_2> {
    public final SearchSuggestionDaoImpl dao;

    public DeleteAllSuggestionsCallable(SearchSuggestionDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final D_2 call() throws Exception {
        final SearchSuggestionDaoImpl dao = this.dao;
        final r_2 statement = dao.deleteQuery;
        final n_2 database = dao.database;

        // The statement is taken before the c()/j() bracket. It is handed back through c() in the
        // outer finally, even if the delete or the bracket throws.
        final e_2 sqLiteStatement = statement.a();
        try {
            database.c();
            try {
                sqLiteStatement.B();
                database.n();
                return D_2.a;
            } finally {
                database.j();
            }
        } finally {
            statement.c(sqLiteStatement);
        }
    }
}
