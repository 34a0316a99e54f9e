/*
 * Bundles the raw data behind the search filters, namely amenity groups, house types, rules, tags,
 * provinces and calendar months, each wrapped in a load result.
 */
package search.result

import app.common.result.Result2
import app.model.MonthEntity
import app.model.RawSearchFilterEntity
import app.model.RawSearchProvinceEntity
import app.model.SimpleDayEntity

/**
 * Every field starts as Result2.Empty, so a fresh instance means nothing has been loaded yet,
 * which differs from holding Ok or Error.
 */
data class RawSearchModel(
    val amenitiesGroups: Result2<List<RawSearchFilterEntity.FilterGroup>> = Result2.Empty,
    val houseTypes: Result2<List<RawSearchFilterEntity.FilterGroup.FilterItem>> = Result2.Empty,
    val rules: Result2<List<RawSearchFilterEntity.FilterGroup.FilterItem>> = Result2.Empty,
    val tags: Result2<List<RawSearchFilterEntity.FilterGroup.FilterItem>> = Result2.Empty,
    val provinces: Result2<List<RawSearchProvinceEntity>> = Result2.Empty,
    val calendarData: Result2<List<MonthEntity<SimpleDayEntity>>> = Result2.Empty,
)
