/*
 * Page size and index; the offset is page times size, so page 2 of size 20 starts at item 40.
 */
package app.model

data class PaginationEntity(
    val size: Int,
    val page: Int,
) {
    fun getOffset() = page * size
}
