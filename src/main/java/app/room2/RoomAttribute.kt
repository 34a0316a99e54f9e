/*
 * Plain data holders for a room attribute, its attribute set and its possible values. Every field
 * is nullable except the two Long ids on AttributeValue, so readers must handle missing data.
 */
package app.room2

/**
 * Carries flat ids and names for set, type and unit next to the nested attributeSet. Because
 * attributeValues is a mutable ArrayList, changing it alters equals and hashCode.
 */
data class RoomAttribute (

    val attribute: String?,
    val attributeId: Long?,
    val attributeName: String?,
    val attributeSet: AttributeSet?,
    val attributeSetId: Int?,
    val attributeSetName: String?,
    val attributeType: String?,
    val attributeTypeId: Int?,
    val attributeTypeName: String?,
    val attributeUnit: String?,
    val attributeUnitId: Int?,
    val attributeUnitName: String?,
    val attributeValues: ArrayList<AttributeValue>?,
    val code: String?,
    val displayInSearchFilter: Boolean?,
    val icon: String?,
    val id: Int?,
    val info: String?,
    val isArchived: Boolean?,
    val listOrder: Int?,
    val name: String?

){

    data class AttributeSet(
        val attributeDisplayPlaceId: Int?,
        val attributeDisplayPlaceName: String?,
        val countable: Boolean?,
        val icon: String?,
        val id: Int?,
        val name: String?,
        val order: Int?
    )

    /**
     * attributeValueId and id must be given as non-null Longs, while every other field may be
     * absent.
     */
    data class AttributeValue(

        val attributeValueId: Long,
        val attributeValueName: String?,
        val description: String?,
        val id: Long,
        val isArchived: Boolean?,
        val order: Int?,
        val possibleValue: String?

    )

}
