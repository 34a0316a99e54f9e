package app.cyvimex.ir.domain.model;

import java.util.List;

/** One page of a room search and how many rooms match in all. */
public class SearchResults {
    private final List<ExploreRoom> rooms;
    private final int total;

    public SearchResults(List<ExploreRoom> rooms, int total) {
        this.rooms = rooms;
        this.total = total;
    }

    public List<ExploreRoom> getRooms() {
        return rooms;
    }

    public int getTotal() {
        return total;
    }
}
