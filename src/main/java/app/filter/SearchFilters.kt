/*
 * Returns a copy of a filter list in which older entries for a section are swapped for an updated
 * filter item.
 */
package app.filter

fun List<FilterItem>.filter(filter: FilterItem): List<FilterItem> {
    // Only the five section-based kinds are replaced, and an item must match both the subtype and
    // the sectionName. For example, a Checkbox update for section "price" leaves a RadioGroup in
    // "price" untouched. Every match is replaced, not just the first, and the other kinds return
    // this same list.
    return when (filter) {
        is FilterItem.Checkbox -> map { if (it is FilterItem.Checkbox && it.sectionName == filter.sectionName) filter else it }
        is FilterItem.NumberSelector -> map { if (it is FilterItem.NumberSelector && it.sectionName == filter.sectionName) filter else it }
        is FilterItem.SwitchGroup -> map { if (it is FilterItem.SwitchGroup && it.sectionName == filter.sectionName) filter else it }
        is FilterItem.RadioGroup -> map { if (it is FilterItem.RadioGroup && it.sectionName == filter.sectionName) filter else it }
        is FilterItem.RangeSliderItem -> map { if (it is FilterItem.RangeSliderItem && it.sectionName == filter.sectionName) filter else it }
        is FilterItem.Sort,
        is FilterItem.BoundLocation,
        FilterItem.Divider,
        is FilterItem.QuickFilter,
        is FilterItem.CityDistrict,
        is FilterItem.City,
        is FilterItem.PersonCount,
        is FilterItem.DateRange -> this
    }
}
