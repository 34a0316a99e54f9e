/*
 * Turns a remote stay-search service into app models: page settings, a month-by-month calendar
 * with holiday flags, province and city lists, filter form sections, and paged room results. Each
 * method calls one SearchService endpoint. On Result.Success it maps the response; on
 * Result.Failure it passes the error through unchanged. Filter state moves both ways: submitForm
 * merges earlier (fieldName, value) picks into the server's section definitions to build
 * FilterItem objects, and submitBooking writes a list of FilterItem back into a JSON request body.
 * The class holds only its two injected collaborators, so no state carries between calls.
 */
package app.search.remote

import app.common.result.Result
import app.common.result.UInt
import app.common.result.ValueSpec
import app.filter.FilterItem
import app.filter.Province
import app.filter.Room2
import app.filter.SearchResultPageConfig
import app.mapping.DateToCalendarMapper
import app.mapping.SectionType
import app.model.DayEntity
import app.model.MonthEntity
import app.model.PaginationEntity
import app.model.SimpleDayEntity
import app.remote.RemoteService
import app.theme.toIntSafe
import app.util.date.TimestampDate
import app.util.date.JalaliDate
import app.util.date.LocalDate
import app.util.date.formatIso8601
import app.util.text.splitList
import image.url.ImageUrlProvider
import ir.cyvimex.search_v2.data.model.mapSearchFilters
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import search.network.SearchService
import java.util.Calendar
import java.util.Date
import java.util.TreeMap
import kotlin.math.roundToInt

class SearchRepositoryImpl(
  private val api: SearchService,
  private val imageMapper: ImageUrlProvider,
) : RemoteService {
  override suspend fun fetchPage(
    pageName: String,
    boxCode: String,
  ): Result<SearchResultPageConfig> = when (val result = api.getSearchPageConfig(
    searchType = pageName,
    searchCode = boxCode
  )) {
    is Result.Success -> Result.Success(
      result.value.let {
        // The server's text flag becomes a nullable Boolean. "DefaultIsOn" gives true and
        // "DefaultIsOff" gives false. "DontDisplay", any other string and a missing value all give
        // null.
        SearchResultPageConfig(
          title = it.title,
          includeAroundLocations = when (it.includeAroundLocations) {
            "DefaultIsOn" -> true
            "DefaultIsOff" -> false
            "DontDisplay" -> null
            else -> null
          }
        )
      }
    )

    is Result.Failure -> Result.Failure(result.error)
  }

  /**
   * Builds one MonthEntity for each calendar month touched by start..end. Every day in that span
   * is listed, and a day is marked as a holiday from the server's day info when one exists.
   */
  override suspend fun fetchByDateRange(
    start: Date,
    end: Date
  ): Result<List<MonthEntity<SimpleDayEntity>>> = when (val result = api.getCalendar(start, end)) {
    is Result.Success -> {
      val range = ValueSpec.Range(start, end)
      // Day infos keyed by their calendar day
      val dayInfos = result.value.asSequence()
        .filterNotNull()
        .filter { it.date != null }
        .associateBy { info ->
          val jalaliDate = info.date?.let { date ->
            JalaliDate(date).apply { parts = TimestampDate(date.time) }
          }
          // Each info is keyed by the Jalali year-month-day of its date. The !! holds because the
          // filter above dropped entries without a date. If two infos fall on the same day,
          // associateBy keeps the last one.
          LocalDate.YearMonthDay(jalaliDate!!.toTriple())
        }

      // Every day from the start date up to and including the end date
      val dates = ArrayList<Date>()
      val startCalendar = Calendar.getInstance()
      startCalendar.time = range.start
      val endCalendar = Calendar.getInstance()
      endCalendar.time = range.end
      // The end is pushed one day later because the loop below stops on a strict before(). For
      // example, start Mar 1 10:00 and end Mar 3 10:00 give an endCalendar of Mar 4 10:00, so the
      // loop yields Mar 1, 2 and 3, each at the start's time of day.
      endCalendar.add(Calendar.DAY_OF_YEAR, 1)
      // The loop steps a copy, adding one day per pass until it reaches the extended end.
      val calendar = startCalendar.clone() as Calendar
      while (calendar.before(endCalendar)) {
        dates.add(calendar.time)
        calendar.add(Calendar.DAY_OF_YEAR, 1)
      }

      // Days grouped by month, keyed as year * 100 + month
      val months = TreeMap(
        dates.asSequence()
          .map(DateToCalendarMapper())
          .groupBy { it.year * 100 + it.month }
      )
        .filter { it.value.isNotEmpty() }
        .map { (_, days) ->
          val firstDay = days[0]
          // The id repeats the grouping key: year 1402 and month 7 give 140207. Because month
          // stays below 100, the TreeMap's ascending keys put the months in calendar order. The
          // modulo folds a dayOfWeek of 7 to 0, so weekOffset stays in 0..6. Each day is looked up
          // with the same YearMonthDay triple form used to build dayInfos.
          MonthEntity(
            id = firstDay.year * 100L + firstDay.month,
            year = firstDay.yearText,
            name = firstDay.monthName2,
            weekOffset = firstDay.dayOfWeek % 7,
            days = days.map { day ->
              val info = dayInfos[LocalDate.YearMonthDay(day.toTriple())]
              // A day with no matching server info is not a holiday.
              DayEntity(
                day = day.day,
                date = day.date,
                data = SimpleDayEntity(
                  isHoliday = info?.publicHoliday ?: false
                )
              )
            }
          )
        }
      Result.Success(months)
    }

    is Result.Failure -> Result.Failure(result.error)
  }

  /**
   * boxCode is sent as the searchType and lang as the regionCode. A missing province code becomes
   * "", while missing cities stay null rather than becoming an empty list.
   */
  override suspend fun fetchDetail(
    boxCode: String,
    lang: String
  ): Result<List<Province>> {
    return when (val result = api.getProvinceFilters(
      searchType = boxCode,
      regionCode = lang
    )) {
      is Result.Success -> Result.Success(
        result.value.map { province ->
          Province(
            name = province.name,
            code = province.code ?: "",
            cities = province.cities?.map { city ->
              Province.City(
                name = city.name,
                code = city.code,
                roomCount = city.roomCount
              )
            }
          )
        }
      )

      is Result.Failure -> Result.Failure(result.error)
    }
  }

  /**
   * Builds the filter form from the server's section definitions and pre-fills it with the
   * caller's earlier picks. Null arguments are sent as empty strings. cities goes out as
   * provinceCode and cityTag as searchFilterDto.
   */
  override suspend fun submitForm(
    boxCode: String?,
    cities: String?,
    cityTag: String?,
    stateCodes: String?,
    filters: List<Pair<String?, Any?>>?
  ): Result<List<FilterItem>> = when (val result = api.getSearchFilter(
    boxCode = boxCode ?: "",
    provinceCode = cities ?: "",
    searchFilterDto = cityTag ?: "",
    stateCode = stateCodes ?: ""
  )) {
    is Result.Success -> {
      val searchFilters = result.value

      // A null filter list is treated as no picks, so every section shows its server defaults.
      val safeFilters = filters ?: emptyList()

      val items = mutableListOf<FilterItem>()
      // map is used here only for its side effect of filling items. Sections that are null, or
      // whose type code matches no SectionType code, add nothing.
      searchFilters.sections?.map { section ->
        if (section != null) {
          val type = SectionType.values().firstOrNull { it.code == section.type }
          if (type != null) {
            when (type) {
              // The first child field is the lower bound and the last child is the upper bound.
              // With a single child, both bounds point at the same field.
              SectionType.CustomInterval -> {
                val minField = section.childFields?.firstOrNull()
                val maxField = section.childFields?.lastOrNull()

                // Defaults count only when both are Doubles. Otherwise the range falls back to
                // 0f..0f.
                val minValue = minField?.defaultValue as? Double
                val maxValue = maxField?.defaultValue as? Double


                val defaultRange = if (minValue != null && maxValue != null) {
                  minValue.toFloat()..maxValue.toFloat()
                } else {
                  0f..0f
                }

                val minFieldName = minField?.fieldName
                val maxFieldName = maxField?.fieldName

                // Extract the selected values from the provided filters
                var minSelectedValue = defaultRange.start
                var maxSelectedValue = defaultRange.endInclusive

                // Picks are scanned in order, so a later pair with the same name overrides an
                // earlier one. A Float or a numeric String is used as given, for example "500"
                // becomes 500f. Any other type, such as Int or Double, resets that bound to its
                // default.
                safeFilters.forEach { filter ->
                  val (fieldName, value) = filter
                  // The min and max names are checked separately, so if both bounds share one
                  // field, a single pair sets both.
                  if (fieldName == minFieldName) {
                    minSelectedValue = when (value) {
                      is Float -> value
                      is String -> value.toFloatOrNull() ?: defaultRange.start
                      else -> defaultRange.start
                    }
                  }
                  if (fieldName == maxFieldName) {
                    maxSelectedValue = when (value) {
                      is Float -> value
                      is String -> value.toFloatOrNull() ?: defaultRange.endInclusive
                      else -> defaultRange.endInclusive
                    }
                  }
                }


                // Create the selected range value
                val selectedRange = if (
                  (minFieldName != null && safeFilters.any { it.first == minFieldName }) ||
                  (maxFieldName != null && safeFilters.any { it.first == maxFieldName })
                ) {
                  // When neither bound name appears among the picks, the selected values still
                  // equal the defaults, so both branches give the default range.
                  minSelectedValue..maxSelectedValue
                } else {
                  defaultRange
                }

                // valueRange always keeps the server's default span, and selectedValue carries the
                // user's pick.
                items.add(
                  FilterItem.RangeSliderItem(
                    title = section.title.orEmpty(),
                    sectionName = section.sectionName.orEmpty(),
                    description = section.description,
                    minName = minFieldName.orEmpty(),
                    maxName = maxFieldName.orEmpty(),
                    valueRange = defaultRange,
                    selectedValue = selectedRange
                  )
                )
              }

              SectionType.BooleanGroup -> {
                items.add(
                  FilterItem.SwitchGroup(
                    title = section.title.orEmpty(),
                    sectionName = section.sectionName.orEmpty(),
                    description = section.description,
                    items = section.childFields?.map { childField ->
                      val fieldName = childField.fieldName
                      // find takes the first pair with this field name, unlike the interval
                      // section above, where the last pair wins.
                      val filterValue = safeFilters.find { it.first == fieldName }?.second

                      // Get the value - prioritize filterValue over defaultValue
                      val isChecked = when (filterValue) {
                        is Boolean -> filterValue
                        is String -> filterValue.toBooleanStrictOrNull() ?: (childField.defaultValue as? Boolean == true)
                        else -> {
                          // With no usable pick, a Boolean default is used. Any other default is
                          // turned into text and parsed strictly, so only "true" or "false" count,
                          // and null or other text ends up false.
                          val fallbackValue = childField.defaultValue
                          when (fallbackValue) {
                            is Boolean -> fallbackValue
                            else -> {
                              // Try to parse string representation
                              fallbackValue.toString().toBooleanStrictOrNull() ?: false
                            }
                          }
                        }
                      }

                      FilterItem.SwitchGroup.SwitchItem(
                        title = childField.title.orEmpty(),
                        description = childField.description,
                        fieldName = fieldName.orEmpty(),
                        isChecked = isChecked
                      )
                    } ?: emptyList()
                  )
                )
              }

              // A pick counts only when its value is an Int. Otherwise the server default is
              // truncated from Double (2.0 gives 2), and with no default the value is 0.
              SectionType.Counter -> {
                items.add(
                  FilterItem.NumberSelector(
                    title = section.title.orEmpty(),
                    description = section.description,
                    value = safeFilters.find { it.first == section.fieldName }?.second as? Int
                      ?: (section.defaultValue as? Double)?.toInt()
                      ?: 0,
                    sectionName = section.sectionName.orEmpty(),
                    fieldName = section.fieldName.orEmpty(),
                    maximumSelectableNumber = section.maximumSelectableNumber
                  )
                )
              }

              // Each option's number arrives as a Double and is truncated to Int, so 3.0 becomes
              // 3. A non-Double value becomes 0.
              SectionType.Radio -> {
                items.add(
                  FilterItem.RadioGroup(
                    title = section.title.orEmpty(),
                    description = section.description,
                    sectionName = section.sectionName.orEmpty(),
                    fieldName = section.fieldName.orEmpty(),
                    items = section.childFields?.map { childField ->
                      val doubleValue = childField.value as? Double
                      // Selection compares the truncated Int with the picked value, so a pick of
                      // Int 3 selects this option, but a String "3" or a Double 3.0 does not.
                      val intValue = doubleValue?.toInt()
                      FilterItem.RadioGroup.RadioItem(
                        value = intValue ?: 0,
                        title = childField.title.orEmpty(),
                        description = childField.description,
                        isSelected = safeFilters.any { (fieldName, value) ->
                          fieldName == section.fieldName && value == intValue
                        }
                      )
                    } ?: emptyList()
                  )
                )
              }

              // Building the individual checkbox entries and their checked state is left to
              // mapSearchFilters.
              SectionType.MultiSelect -> {
                items.add(
                  FilterItem.Checkbox(
                    title = section.title.orEmpty(),
                    description = section.description,
                    sectionName = section.sectionName.orEmpty(),
                    items = mapSearchFilters(section.childFields, safeFilters)
                  )
                )
              }
            }
          }
        }
      }
      // Items appear in the same order as the server's sections.
      Result.Success(items)
    }

    is Result.Failure -> Result.Failure(result.error)
  }

  /**
   * Sends a room search and returns a triple: the mapped rooms, the server's total count, and the
   * minimum price.
   */
  override suspend fun submitBooking(
    boxCode: String?,
    cities: String?,
    cityTag: String?,
    stateCodes: String?,
    filter: String?,
    filters: List<FilterItem>?,
    page: PaginationEntity,
  ): Result<Triple<List<Room2>, Int, UInt>> {
    val jsonObject = JSONObject().apply {
      put("take", page.size)
      // take and skip are copied straight from the pagination entity.
      put("skip", page.page)
      boxCode?.let { put("boxCode", it) }
      // cityTag is written only when cities is present.
      cities?.let {
        put("cities", JSONArray(it.splitList()))
        cityTag?.let { put("cityTag", it) }
      }
      stateCodes?.let {
        put("stateCodes", JSONArray(it.splitList()))
      }
      filter?.let {
        // This writes boxCode again with the same value. When boxCode is null, org.json's put
        // removes the key, which matches the earlier step leaving it out.
        put("boxCode", boxCode)
        put("filter", it) }

      // Most cases call put, so a later item replaces an earlier value under the same key. The
      // Checkbox case and the provinces part of City instead append to an array that is already
      // there.
      filters?.forEach { item ->
        when (item) {
          is FilterItem.PersonCount ->put("person", item.personCount)

          is FilterItem.DateRange -> {
            // Dates are written only when both ends exist, so a half-open range sends neither.
            val start = item.dateRange?.start
            val end = item.dateRange?.end
            if (start != null && end != null) {
              put("checkIn", start.formatIso8601())
              put("checkOut", end.formatIso8601())
            }
          }

          is FilterItem.SwitchGroup -> {
            // Each switch becomes its own top-level boolean keyed by its field name, not a nested
            // group.
            item.items.forEach { itm ->
              put(itm.fieldName, itm.isChecked)
            }
          }

          is FilterItem.BoundLocation -> {
            // The map bounds are nested under one object holding the four edge coordinates.
            put("roomLocations", JSONObject().apply {
              put("eastLongitude", item.east)
              put("westLongitude", item.west)
              put("northLatitude", item.north)
              put("southLatitude", item.south)
            })
          }

          is FilterItem.RangeSliderItem -> {
            // The chosen range's bounds are written as floats under the section's min and max
            // field names.
            put(item.minName, item.selectedValue.start)
            put(item.maxName, item.selectedValue.endInclusive)
          }

          is FilterItem.Checkbox -> {
            // Checked entries are grouped by field name so that entries sharing a field end up in
            // one array. The array is appended to if an earlier item already created it.
            val checkedItemsMap = item.getCheckedItems()
              .groupBy { it.fieldName }
            checkedItemsMap.map { (fieldName, items) ->
              val array = optJSONArray(fieldName)
              if (array != null) {
                items.forEach { array.put(it.value) }
              } else {
                put(fieldName, JSONArray(items.map { it.value }))
              }
            }
          }

          is FilterItem.RadioGroup -> {
            // Only the first selected option is sent. If no option is selected, nothing is
            // written.
            item.items.find { it.isSelected }?.also {
              put(item.fieldName, it.value)
            }
          }

          // A Divider item alone turns on aroundLocations.
          FilterItem.Divider ->
            put("aroundLocations", true)

          is FilterItem.NumberSelector ->
            put(item.fieldName, item.value)

          is FilterItem.City -> {
            // These cities replace any cities array built from the cities argument above.
            item.cities?.also {
              put("cities", JSONArray(it))
            }
            // Province codes are added to any stateCodes array already built from the stateCodes
            // argument, rather than replacing it.
            item.provinces?.also { provinces ->
              val stateCodesArray = optJSONArray("stateCodes")
              if (stateCodesArray != null) {
                provinces.forEach { stateCodesArray.put(it) }
              } else {
                put("stateCodes", JSONArray(provinces))
              }
            }
          }

          is FilterItem.CityDistrict -> {
            put("cityDistrictId", item.cityDistrictId)
          }

          is FilterItem.QuickFilter -> {
            // Each quick filter becomes an object with enName and valueType. A null list writes
            // nothing.
            item.filters?.also { filters ->
              put(
                "quickFilters",
                JSONArray(
                  filters.map { filter ->
                    JSONObject().apply {
                      put("enName", filter.name)
                      put("valueType", filter.type)
                    }
                  }
                )
              )
            }
          }

          is FilterItem.Sort -> {
            // The sort type is sent by its enum constant name.
            put("sortingType", item.sortType.name)
          }
        }
      }

    }
    // The whole object is sent as a UTF-8 JSON request body.
    val body = jsonObject.toString()
      .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    return when (val result = api.searchRooms(body)) {
      is Result.Success -> {
        val paged = result.value
        // A missing room list, count or minPrice becomes an empty list, 0 or UInt(0). minPrice
        // goes through toIntSafe before it is wrapped.
        Result.Success(
          Triple(
            paged.rooms?.map { item ->
              val roomMediaTitles = item.roomMediaTitles?.run {
                // Gallery and main image titles become large image URLs. When media titles are
                // missing, the result is an empty list and an empty main URL.
                Room2.RoomMediaTitles(
                  galleryImagesTitles?.map { imageMapper.largeImageUrl(it) } ?: emptyList(),
                  mainImageTitle?.let { imageMapper.largeImageUrl(it) } ?: ""
                )
              } ?: Room2.RoomMediaTitles(emptyList(), "")
              // Missing numbers, texts and flags become 0, "" or false. Prices go through
              // toIntSafe and then toInt. The discount is rounded, so 12.5 becomes 13.
              // virtualTourUrl alone stays nullable.
              Room2(
                afterDiscount = item.afterDiscount?.let { toIntSafe(it).toInt() } ?: 0,
                afterDiscountAverage = item.afterDiscountAverage?.let { toIntSafe(it).toInt() } ?: 0,
                averagePrice = item.averagePrice?.let { toIntSafe(it).toInt() } ?: 0,
                basePrice = item.basePrice?.let { toIntSafe(it).toInt() } ?: 0,
                bedRoomCount = item.bedRoomCount ?: 0,
                cityFaName = item.cityFaName ?: "",
                commentsCount = item.commentsCount ?: 0,
                extraPersonCapacity = item.extraPersonCapacity ?: 0,
                isInstantBook = item.isInstantBook ?: false,
                isNew = item.isNew ?: false,
                isNightly = item.isNightly ?: false,
                isPrimeRoom = item.isPrimeRoom ?: false,
                latitude = item.latitude ?: 0.0,
                longitude = item.longitude ?: 0.0,
                personCapacity = item.personCapacity ?: 0,
                rate = item.rate ?: 0.0,
                roomFeatureIcons = item.roomFeatureIcons?.map { imageMapper.webIconUrl(it) } ?: emptyList(),
                roomId = item.roomId ?: 0,
                roomMediaTitles = roomMediaTitles,
                roomName = item.roomName ?: "",
                tagCodes = item.tagCodes ?: emptyList(),
                totalDiscountValue = item.totalDiscountValue?.roundToInt() ?: 0,
                totalNights = item.totalNights ?: 0,
                totalPrice = item.totalPrice?.let { toIntSafe(it).toInt() } ?: 0,
                videoUrl = item.videoUrl ?: "",
                virtualTourUrl = item.virtualTourUrl
              )
            } ?: emptyList(),
            paged.count ?: 0,
            UInt(paged.minPrice?.let { toIntSafe(it).toInt() } ?: 0)
          )
        )
      }

      is Result.Failure -> Result.Failure(result.error)
    }
  }

  // The interface's first names for the members above (each stands beside the name its callers
  // use, at the same place in RemoteService): each answers what that member answers.
  override suspend fun getByPair(first: String, second: String): Any? = fetchPage(first, second)

  override suspend fun getByDateRange(from: Date, to: Date): Any? = fetchByDateRange(from, to)

  override suspend fun sendPair(first: String, second: String): Any? = fetchDetail(first, second)

  /**
   * Entries that are not Pairs are dropped. A Pair key that is neither null nor a String makes the
   * cast throw ClassCastException.
   */
  override suspend fun sendWithItems(
    first: String,
    second: String,
    third: String,
    fourth: String,
    items: List<*>
  ): Any? = submitForm(first, second, third, fourth, items.filterIsInstance<Pair<*, *>>().map { (key, value) -> key as String? to value })

  /**
   * Entries that are not FilterItem are dropped before the call.
   */
  override suspend fun sendWithItemsAndPagination(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String,
    items: List<*>,
    pagination: PaginationEntity
  ): Any? = submitBooking(first, second, third, fourth, fifth, items.filterIsInstance<FilterItem>(), pagination)
}
