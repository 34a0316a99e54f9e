/*
 * Pairs a view-all link with a list of RoomEntity2 items as a value. Two instances are equal only
 * with the same link and lists that are equal element by element in order. hashCode folds the two
 * fields together with 31.
 */
package app.model

class SimilarRoomsEntity(
    val viewAllLink: String,
    val rooms: List<RoomEntity2>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimilarRoomsEntity) return false

        if (viewAllLink != other.viewAllLink) return false
        if (rooms != other.rooms) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewAllLink.hashCode()
        result = 31 * result + rooms.hashCode()
        return result
    }

    override fun toString(): String {
        return "SimilarRoomsEntity(viewAllLink=$viewAllLink, rooms=$rooms)"
    }
}
