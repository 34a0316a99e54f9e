/*
 * Describes the search-filter payload as Moshi-decoded data classes: a top-level list of sections,
 * each carrying field metadata and a tree of children, where a child can hold further children to
 * any depth. Every property is nullable with a null default, so a missing JSON key leaves its
 * field null.
 */
package ir.cyvimex.search_v2.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchFiltersDto(
    @Json(name = "sections")
    val sections: List<SectionDto>? = null
) {

    /**
     * Each section property maps onto one JSON key, and the Kotlin name childFields is read from
     * the key children.
     */
    @JsonClass(generateAdapter = true)
    data class SectionDto(
        @Json(name = "children")
        val childFields: List<ChildrenDto>? = null,
        @Json(name = "dataType")
        val dataType: String? = null,
        @Json(name = "defaultValue")
        val defaultValue: Any? = null,
        @Json(name = "fieldName")
        val fieldName: String? = null,
        @Json(name = "isInFilter")
        val isInFilter: Boolean? = null,
        @Json(name = "sectionName")
        val sectionName: String? = null,
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "type")
        val type: String? = null,
        @Json(name = "maximumSelectableNumber")
        val maximumSelectableNumber: Int? = null
    ) {

        /**
         * Recursive node whose own children list uses this same type, with the JSON key name
         * filling groupName. The Any-typed defaultValue and value receive whatever Moshi's generic
         * decoding yields, such as maps, lists, strings, Doubles or booleans.
         */
        @JsonClass(generateAdapter = true)
        data class ChildrenDto(
            @Json(name = "children")
            val childFields: List<ChildrenDto>? = null,
            @Json(name = "dataType")
            val dataType: String? = null,
            @Json(name = "defaultValue")
            val defaultValue: Any? = null,
            @Json(name = "description")
            val description: String? = null,
            @Json(name = "fieldName")
            val fieldName: String? = null,
            @Json(name = "name")
            val groupName: String? = null,
            @Json(name = "isInFilter")
            val isInFilter: Boolean? = null,
            @Json(name = "title")
            val title: String? = null,
            @Json(name = "toolTipText")
            val toolTipText: String? = null,
            @Json(name = "type")
            val type: String? = null,
            @Json(name = "value")
            val value: Any? = null
        )
    }
}
