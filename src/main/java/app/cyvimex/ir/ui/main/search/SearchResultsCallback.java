package app.cyvimex.ir.ui.main.search;

import app.cyvimex.ir.utils.GuestCount;

/** Told each time the search filter changes. */
public interface SearchResultsCallback {
    void onFiltersChanged(GuestCount filters);
}
