package app.model.pdp

/**
 * Every field may be null, and pdpSections holds elements of unchecked type.
 */
data class RoomDetail(
        val pdpSections:ArrayList<*>?,
        val price:Price?,
        val roomInfo:RoomInfo?
)
