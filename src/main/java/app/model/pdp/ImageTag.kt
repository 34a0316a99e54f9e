/*
 * Plain data holder for a tag; every field, including the Int order, may be null.
 */
package app.model.pdp

data class ImageTag(
    val description: String?,
    val icon: String?,
    val name: String?,
    val order: Int?,
)
