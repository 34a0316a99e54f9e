/*
 * Raw search filter options. Amenities arrive as titled groups of items, while house types and
 * rules are flat lists that reuse the same FilterItem type.
 */
package app.model

data class RawSearchFilterEntity(
    val amenitiesGroups: List<FilterGroup>,
    val houseTypes: List<FilterGroup.FilterItem>,
    val rules: List<FilterGroup.FilterItem>
) {
    data class FilterGroup(
        val title: String,
        val items: List<FilterItem>
    ) {
        /**
         * itemCode is nullable, so matching by code needs a null check. itemId is always present.
         */
        data class FilterItem(
            val itemId: Long,
            val itemCode: String?,
            val title: String,
            val iconUrl: String
        )
    }
}
