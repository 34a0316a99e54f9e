package app.cyvimex.ir.ui.main.search;

/** A filter chip of the search results: its label, and what closing it does. */
public class FilterItem {
    private final String label;
    private final Runnable onClose;

    public FilterItem(String label, Runnable onClose) {
        this.label = label;
        this.onClose = onClose;
    }

    public String getLabel() {
        return label;
    }

    public void close() {
        onClose.run();
    }
}
