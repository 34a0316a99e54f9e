/*
 * Describes a room area and its list of attributes, with every property nullable. Both classes
 * override toString to print the same name=value form a data class generates. The nested cynoVo
 * list prints each element through RoomAttribute's own toString.
 */
package app.room

/**
 * roomAreaType and roomAreaTypeName default to "Self". cynoVo has no default, so callers
 * must pass it, even if only null.
 */
data class SaveRoomArea(
    val id: Long? = null,
    val roomAreaType: String? = "Self",
    val roomAreaTypeName: String? = "Self",
    val roomId: Long? = null,
    val cynoVo: List<SaveRoomArea.RoomAttribute>?
){

    /**
     * StringBuilder.append writes a null property as "null", and an empty cynoVo list appears as
     * [].
     */
    override fun toString(): String {
        return StringBuilder().append("SaveRoomArea")
            .append("(id=").append(id)
            .append(", roomAreaType=").append(roomAreaType)
            .append(", roomAreaTypeName=").append(roomAreaTypeName)
            .append(", roomId=").append(roomId)
            .append(", cynoVo=").append(cynoVo).append(")")
            .toString()
    }

    /**
     * Unlike SaveRoomArea.id, this id defaults to 0L rather than null. attributeId has no default,
     * so each construction must pass it, even if only as null.
     */
    data class RoomAttribute(
        val id: Long? = 0L,
        val attributeId: String?,
        val attributeType: Long? = null,
        val attributeUnit: String? = null,
        val attributeValueId: String? = null,
        val attributeValueName: String? = null,
        val description: String? = null,
        val roomAreaId: Long? = null,
        val value: String? = null
    ) {

        /**
         * equals, hashCode and copy are still generated from all nine constructor properties; only
         * the text form is written by hand.
         */
        override fun toString(): String {
            return StringBuilder().append("RoomAttribute")
                .append("(id=").append(id)
                .append(", attributeId=").append(attributeId)
                .append(", attributeType=").append(attributeType)
                .append(", attributeUnit=").append(attributeUnit)
                .append(", attributeValueId=").append(attributeValueId)
                .append(", attributeValueName=").append(attributeValueName)
                .append(", description=").append(description)
                .append(", roomAreaId=").append(roomAreaId).append(", value=").append(this.value)
                .append(")").toString()
        }
    }
}
