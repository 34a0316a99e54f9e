package entity

/**
 * Written (it stands nowhere): the parts of the room being registered that its local access step
 * edits: each nearby place, with how far it is on foot and by car, as one of [Distance].
 */
class RoomDetails {
    data class LocalAccess(
        val title: String,
        val walkingDistance: Distance? = null,
        val carDistance: Distance? = null,
    )

    enum class Distance { UNDER_5_MINUTES, FROM_5_TO_15_MINUTES, FROM_15_TO_30_MINUTES, OVER_30_MINUTES }
}
