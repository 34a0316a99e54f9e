package app.cyvimex.ir.domain.model;

import java.util.List;

/** The places that match a typed query, by their names. */
public class Suggestion {
    private final List<String> titles;

    public Suggestion(List<String> titles) {
        this.titles = titles;
    }

    public List<String> getTitles() {
        return titles;
    }
}
