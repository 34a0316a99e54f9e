package nh

/**
 * Written (it stands nowhere): a row of the search flow's auto-complete step, as its controller and
 * fragment read it: a province, city, box (with the rooms they hold, [count]), a room, or a region.
 * A site is the one kind of region, so a `when` on [Region] or on [Site] covers both callers.
 * [isLast] marks the last row of its list (no divider under it).
 */
sealed class SearchAutoCompleteEntity {
    abstract val title: String
    abstract val isLast: Boolean

    data class Province(val id: String, val name: String, val count: Int, override val isLast: Boolean = false) :
        SearchAutoCompleteEntity() {
        override val title: String get() = name
    }

    data class City(
        val id: String,
        val name: String,
        val provinceName: String,
        val count: Int,
        override val isLast: Boolean = false,
    ) : SearchAutoCompleteEntity() {
        override val title: String get() = name
    }

    data class Box(val id: String, val name: String, val count: Int, override val isLast: Boolean = false) :
        SearchAutoCompleteEntity() {
        override val title: String get() = name
    }

    data class Room(
        val id: Long,
        override val title: String,
        val location: String,
        override val isLast: Boolean = false,
    ) : SearchAutoCompleteEntity() {
        val roomId: Long get() = id
    }

    sealed class Region : SearchAutoCompleteEntity() {
        abstract val id: String
        abstract val count: Int
    }

    data class Site(
        override val id: String,
        val name: String,
        override val count: Int,
        override val isLast: Boolean = false,
    ) : Region() {
        override val title: String get() = name
    }
}
