package app.cyvimex.ir.ui.main.search;

/** The orders that search results come in. */
public final class SearchSort {
    private SearchSort() {
    }

    public enum Option {
        MOST_POPULAR(0), LOW_PRICE(1), HIGH_PRICE(2);

        private final int value;

        Option(int value) {
            this.value = value;
        }

        /** The value the filter keeps and the search sends. */
        public int getValue() {
            return value;
        }
    }
}
