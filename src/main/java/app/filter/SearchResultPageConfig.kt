/*
 * Holds two nullable page settings: a title and the includeAroundLocations flag.
 */
package app.filter

data class SearchResultPageConfig(
    val title: String?,
    val includeAroundLocations: Boolean?
)
