package app.api;

import G2.n_2;
import G2.r_2;

public final class SearchSuggestionDeleteQuery extends r_2 {
    public SearchSuggestionDeleteQuery(n_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Removes every row and binds no parameters.
        return "DELETE FROM SearchSuggestionItem";
    }
}
