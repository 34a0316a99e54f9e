package app.cyvimex.ir.domain.model;

/** A room that the explore tab lists. */
public class ExploreRoom {
    private final long id;
    private final String title;

    public ExploreRoom(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
