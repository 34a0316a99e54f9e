/*
 * Quick filter record whose filterType picks its selection mode; iconUrl, isGeneral and cities may
 * be null.
 */
package app.filters

data class QuickFilters(
    val id: Long,
    val faName: String,
    val enName: String,
    val valueType: String,
    val iconUrl: String?,
    val isGeneral: Boolean?,
    val cities: String?,
    val filterType: FilterSelection,
)
