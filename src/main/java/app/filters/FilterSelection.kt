/*
 * Sealed selection state, so when-expressions over it stay exhaustive.
 */
package app.filters

sealed interface FilterSelection {
    object NoSelectionFilter : FilterSelection
    /**
     * The item list itself may be null.
     */
    data class SingleSelectFilter(val filterItems: ArrayList<FilterItem>?) : FilterSelection
}
