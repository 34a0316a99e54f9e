/*
 * Describes a media category read from JSON: a parent id and name plus an optional list of child
 * entries, where both the list and each entry may be null.
 */
package ir.cyvimex.bradador.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class MediaCategories {
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "parentId") val parentId: Long? = null,
        @Json(name = "parentName") val parentName: String? = null,
        @Json(name = "categoriesChildren") val children: List<Child?>? = null
    ) {
        @JsonClass(generateAdapter = true)
        data class Child(
            @Json(name = "childId") val childId: Long? = null,
            @Json(name = "childName") val childName: String? = null
        )
    }
}
