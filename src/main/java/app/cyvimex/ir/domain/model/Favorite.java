/*
 * Holds a favourite room's id and title, both fixed at construction and exposed only through
 * getters.
 */
package app.cyvimex.ir.domain.model;

/** A room among the signed-in user's favourites. */
public class Favorite {
    private final long id;
    private final String title;

    public Favorite(long id, String title) {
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
