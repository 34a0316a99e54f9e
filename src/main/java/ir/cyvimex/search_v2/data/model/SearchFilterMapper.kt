package ir.cyvimex.search_v2.data.model

import ir.cyvimex.search_v2.data.model.SearchFiltersDto.SectionDto.ChildrenDto
import app.filter.FilterItem.Checkbox.CheckboxItem

/**
 * Maps filter children that carry a value to checkbox items; an item is checked when its value
 * is among the applied values for its field (comma-separated applied values are split).
 */
fun mapSearchFilters(childFields: List<ChildrenDto>?, appliedFilters: List<Pair<String?, Any?>>): List<CheckboxItem> {
    // A null list gives an empty result. Children without a value are dropped at every nesting
    // level.
    return childFields?.filter {
        it.value != null
    }?.map {
        CheckboxItem(
            title = it.title ?: "",
            description = it.toolTipText,
            value = it.value!!,
            fieldName = it.fieldName ?: "",
            groupName = it.groupName ?: "",
            items = mapSearchFilters(it.childFields, appliedFilters),
            isChecked = appliedFilters.groupBy {
                it.first
            }.mapValues { pairs ->
                pairs.value.flatMap { pair ->
                    val thisValue = pair.second.toString()
                    if (thisValue.contains(",")) {
                        // An applied value "1,2" counts as both "1" and "2".
                        thisValue.split(",")
                    } else listOf(thisValue)
                }
            }.mapValues {
                // Lookup is by `fieldName`. A Double item value is truncated first, so 3.0 matches
                // "3". An absent field leaves the item unchecked.
                it.value.toSet()
            }[it.fieldName]?.contains(
                when (val thisValue = it.value) {
                    is Double -> thisValue.toInt().toString()
                    is Int -> thisValue.toString()
                    else -> thisValue.toString()
                }
            ) == true
        )
    } ?: emptyList()
}
