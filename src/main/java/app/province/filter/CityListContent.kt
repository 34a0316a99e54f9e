/*
 * Fills a lazy list with provinces filtered by the search query, one ProvinceContent row each, and
 * wires the row's check callbacks to two shared states. selected holds whole-province codes and
 * pending holds individual city codes. The callbacks write these states directly, so the next
 * recomposition shows the change.
 */
package app.province.filter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.filter.Province
import kotlin.jvm.internal.Lambda

class CityListContent(
    private val cities: List<Province>,
    private val query: String,
    private val selected: MutableState<List<String>>,
    private val pending: MutableState<List<String>>
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // Keep sub-cities whose own name or province name matches the query, then drop provinces left empty.
        val filtered = cities.map {
            // For example, query "al" keeps every city of a province named "Alma", but keeps only
            // "Palo" from a province "Rio" with cities "Palo" and "Tres". A province whose cities
            // list is null is dropped by the filter below.
            Province(
                name = it.name,
                code = it.code,
                cities = it.cities?.filter { child ->
                    child?.name?.contains(query, ignoreCase = true) == true ||
                        it.name?.contains(query, ignoreCase = true) == true
                }
            )
        }
            .filter { it.cities?.isEmpty() == false }

        // Rows start expanded only once the query has three or more characters.
        val isTyping = query.length > 2
        // Rows are keyed by province code, so codes must be unique within filtered.
        lazyListScope.items(
            filtered,
            key = CityNameMapper,
            contentType = NoOpSelector
        ) { province ->
            val isSelected = selected.value.contains(province.code)

            // The province callback reads cities from the unfiltered list, so cities hidden by the
            // query are also cleared from pending.
            ProvinceContent(
                province = province,
                provinceChecked = isSelected,
                expanded = isTyping,
                selectedCities = pending.value,
                onProvinceChecked = remember(province, selected, pending) {
                    { _: String ->
                        if (selected.value.contains(province.code)) {
                            // Unchecking a province does not restore the cities removed from
                            // pending when it was checked.
                            selected.value = selected.value - province.code
                        } else {
                            // Selecting the whole province drops its individually picked cities.
                            selected.value = selected.value + province.code
                            (cities.firstOrNull { it.code == province.code } ?: province).cities?.forEach { city ->
                                city?.code?.let { code ->
                                    pending.value = pending.value - code
                                }
                            }
                        }
                    }
                },
                onCityChecked = remember(pending) {
                    { cityCode: String ->
                        if (pending.value.contains(cityCode)) {
                            pending.value = pending.value - cityCode
                        } else {
                            pending.value = pending.value + cityCode
                        }
                    }
                }
            )
        }
    }
}
