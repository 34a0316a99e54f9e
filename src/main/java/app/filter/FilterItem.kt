/*
 * Models filter entries as a closed set of immutable, Java-serializable variants, from map bounds
 * and sort choice to checkbox, switch, radio and slider groups, plus a divider with no data.
 * Changes are made by copying, as withSelectedValue and withSelected do, so a holder replaces an
 * entry rather than mutating it. The slider marks its float ranges transient and keeps plain float
 * copies, which readResolve turns back into ranges after deserialization.
 */
package app.filter

import app.common.result.ValueSpec
import java.io.Serializable
import java.util.Date

sealed class FilterItem : Serializable {

    data class CityDistrict(
    val cityDistrictId: Long
) : FilterItem() {
   
}
    data class PersonCount(
    val personCount: Int? = null,
) : FilterItem()
    data class Sort(
    val sortType: SortOption = SortOption.CyvimexSuggestions,
) : FilterItem()
    data class BoundLocation(
    val north: Double,
    val south: Double,
    val west: Double,
    val east: Double,
) : FilterItem()
    data class City(
    val provinces: List<String>? = null,
    val cities: List<String>? = null,
) : FilterItem()
    data class QuickFilter(
    val filters: List<QuickFilterItem>? = null,
) : FilterItem() {
        data class QuickFilterItem(
    val type: String,
    val name: String,
) : Serializable
    }
    data class Checkbox(
    val title: String,
    val description: String?,
    val sectionName: String,
    val items: List<CheckboxItem>,
) : FilterItem() {
        // Collects checked items, including checked nested items one level deep
        fun getCheckedItems(): ArrayList<CheckboxItem> {
            val checkedItems = arrayListOf<CheckboxItem>()
            // Each parent comes before its children in the result, and a checked child is added
            // even when its parent is unchecked; levels below the children are not visited.
            this.items.forEach {
                if (it.isChecked) checkedItems.add(it)
                it.items?.forEach { item ->
                    if (item.isChecked) checkedItems.add(item)
                }
            }
            return checkedItems
        }
        data class CheckboxItem(
    val title: String,
    val description: String? = null,
    val fieldName: String,
    val groupName: String,
    val value: Any,
    val items: List<CheckboxItem>? = null,
    val isChecked: Boolean,
) : Serializable
    }
    data class DateRange(
    val dateRange: ValueSpec.Range<Date>? = null,
) : FilterItem()
    data class RangeSliderItem(
    val title: String,
    val sectionName: String,
    val description: String?,
    val minName: String,
    val maxName: String,
    @Transient val selectedValue: ClosedFloatingPointRange<Float>,
    @Transient val valueRange: ClosedFloatingPointRange<Float>,
) : FilterItem() {
        // Plain copies of the transient ranges, used to rebuild them after Java deserialization.
        private val selectedStart: Float = selectedValue.start
        private val selectedEnd: Float = selectedValue.endInclusive
        private val valueStart: Float = valueRange.start
        private val valueEnd: Float = valueRange.endInclusive

        /**
         * Java serialization calls this after reading the object, when the transient ranges are
         * unset; copy rebuilds both from the saved floats, so selectedStart 10f and selectedEnd
         * 50f give back 10f..50f.
         */
        private fun readResolve(): Any =
            copy(selectedValue = selectedStart..selectedEnd, valueRange = valueStart..valueEnd)

        /**
         * Returns a new item; its constructor recomputes the private float copies from the new
         * range, so they match the range that readResolve will rebuild.
         */
        fun withSelectedValue(selectedValue: ClosedFloatingPointRange<Float>) = this.copy(selectedValue = selectedValue)

        /** The picked range, as the price editor (app/map/RangeFilterEditor) names it. */
        val range: ClosedFloatingPointRange<Float> get() = selectedValue
    }
    data class SwitchGroup(
    val title: String?,
    val sectionName: String,
    val description: String?,
    val items: List<SwitchItem>,
) : FilterItem() {
        data class SwitchItem(
    val title: String,
    val description: String?,
    val isChecked: Boolean,
    val fieldName: String,
) : Serializable
    }
    data class RadioGroup(
    val title: String?,
    val description: String?,
    val sectionName: String,
    val fieldName: String,
    val items: List<RadioItem>,
) : FilterItem() {
        data class RadioItem(
    val title: String,
    val description: String?,
    val value: Int,
    val isSelected: Boolean,
) : Serializable {
            /**
             * Only this item changes; the other items in the group are not touched here.
             */
            fun withSelected(isSelected: Boolean) = this.copy(isSelected = isSelected)
        }
    }
    data class NumberSelector(
    val title: String,
    val description: String?,
    val value: Int,
    val sectionName: String,
    val fieldName: String,
    val maximumSelectableNumber: Int?,
) : FilterItem()

    /**
     * Carries no data, so one shared instance serves every use.
     */
    object Divider : FilterItem()
}
