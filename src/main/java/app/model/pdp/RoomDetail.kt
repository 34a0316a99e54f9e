package app.model.pdp

/**
 * Every field may be null.
 */
data class RoomDetail(
        val pdpSections:List<PdpSection>?,
        val price:Price?,
        val roomInfo:RoomInfo?
)
