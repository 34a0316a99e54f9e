/*
 * Builds the row list for a search results filter bar from the available filter options and the
 * current search parameters. It is rebuilt each time both are set on this Typed2EpoxyController.
 * Three rows (sorting, trip date and filters) are always added. After them come an active row for
 * each set flag or count, a price row, and one row for each selected house type, amenity, rule and
 * tag. Options are used only to look up display titles for selected ids, and every tap is
 * forwarded to the FilterListener passed in at construction.
 */
package ir.cyvimex.search.result

import com.airbnb.epoxy.Typed2EpoxyController
import ep.FilterOptions
import eh.format
import ir.cyvimex.app.R
import wo.SearchFilterParams
import yq.filterRow

class FilterController(
    private val listener: FilterListener
) : Typed2EpoxyController<FilterOptions?, SearchFilterParams?>() {

    /**
     * Callbacks that the owning screen implements; the ones that take an argument receive the id
     * or code of the tapped chip row.
     */
    interface FilterListener {
        fun onSortingClick()
        fun onDateRangeClick()
        fun onDateRangeClear()
        fun onFiltersClick()
        fun onBoundingLocationClick()
        fun onSuperRoomsClick()
        fun onCleaningPackClick()
        fun onInstantFilterClick()
        fun onGuestCountClick()
        fun onBedroomClick()
        fun onBedClick()
        fun onPriceClick()
        fun onHouseTypeClick(id: Long)
        fun onAmenityClick(id: Long)
        fun onRuleClick(id: Long)
        fun onTagClick(code: String)
    }

    /**
     * Both arguments may be null. With no parameters, only the three fixed rows appear, none of
     * them selected. With no options, every chip row falls back to a title built from its id.
     */
    override fun buildModels(
        options: FilterOptions?,
        filterParams: SearchFilterParams?
    ) {
        // Read once at the start, so the lambdas below capture plain values; a non-null sort marks
        // the sorting row as selected.
        val filterSort = filterParams?.sort
        // Only whether a range is present is checked here; the title below reads checkIn and
        // checkOut directly.
        val filterTripDate = filterParams?.dateRange != null

        filterRow {
            id("sorting")
            onClick { _, _ -> listener.onSortingClick() }
            titleRes(R.string.sorting)
            selected(filterSort != null)
            icon(R.drawable.ic_sorting)
        }

        filterRow {
            id("selected-date-range")
            if (filterTripDate) {
                // With a range set, the title fills two placeholders, each made of the month name
                // and the day of month joined by a space; for example, a check-in on day 5 gives
                // the month's name followed by 5.
                titleFormat(
                    R.string.trip_date_range,
                    filterParams?.run {
                        String.format("%s %s", checkIn?.getMonthName(), checkIn?.getDayOfMonth())
                    },
                    filterParams?.run {
                        String.format("%s %s", checkOut?.getMonthName(), checkOut?.getDayOfMonth())
                    }
                )
            } else {
                titleRes(R.string.trip_date)
            }
            // The row is clickable and highlighted only while a range is set.
            clickable(filterTripDate)
            selected(filterTripDate)
            icon(R.drawable.ic_date_range)
            onRowClick { _, _ -> listener.onDateRangeClick() }
            // One row, two handlers: onRowClick reopens the date picker, while onClick clears a set
            // range or, with none set, opens the date picker.
            onClick { _, _ ->
                if (filterTripDate) listener.onDateRangeClear() else listener.onDateRangeClick()
            }
        }

        filterRow {
            id("filters")
            onClick { _, _ -> listener.onFiltersClick() }
            titleRes(R.string.filters)
            // Highlighted when any of the detailed filters is set
            selected(filterParams?.run {
                // Counts and prices count as set when non-null, the three flags only when exactly
                // true, and the id lists when non-empty; the trailing == true turns a null
                // filterParams into false.
                guestCount != null ||
                        bedroomCount != null ||
                        bedCount != null ||
                        minPrice != null ||
                        maxPrice != null ||
                        instantBook == true ||
                        cleaningPack == true ||
                        superRooms == true ||
                        amenityIds.isNotEmpty() ||
                        houseTypeIds.isNotEmpty() ||
                        ruleIds.isNotEmpty() ||
                        tagCodes.isNotEmpty()
            } == true)
            icon(R.drawable.ic_filter)
        }

        // From here on, each row is added only for an active filter, and each such row is both
        // clickable and selected.
        filterParams?.run {
            if (boundingLocation != null) {
                filterRow {
                    id("bounding-location")
                    onRowClick { _, _ ->
                        listener.onBoundingLocationClick()
                    }
                    titleRes(R.string.bounding_location_filter_title)
                    clickable(true)
                    selected(true)
                }
            }
        }

        filterParams?.run {
            // A null or false flag adds no row; the same holds for the cleaning pack and instant
            // rows below.
            if (superRooms == true) {
                filterRow {
                    id("super-rooms")
                    onRowClick { _, _ ->
                        listener.onSuperRoomsClick()
                    }
                    titleRes(R.string.prime_room_filter_title)
                    clickable(true)
                    selected(true)
                }
            }
        }

        filterParams?.run {
            if (cleaningPack == true) {
                filterRow {
                    id("cleaning-pack")
                    onRowClick { _, _ ->
                        listener.onCleaningPackClick()
                    }
                    titleRes(R.string.sepid_pack_filter_title)
                    clickable(true)
                    selected(true)
                }
            }
        }

        filterParams?.run {
            if (instantBook == true) {
                filterRow {
                    id("instant")
                    onRowClick { _, _ ->
                        listener.onInstantFilterClick()
                    }
                    titleRes(R.string.instant_filter_title)
                    clickable(true)
                    selected(true)
                }
            }
        }

        filterParams?.guestCount?.run {
            filterRow {
                id("count")
                onRowClick { _, _ ->
                    listener.onGuestCountClick()
                }
                // this@run is the guest count itself, passed as the placeholder value, so a count
                // of 2 puts 2 into the persons string.
                titleFormat(R.string.n_persons_placeholder, this@run)
                clickable(true)
                selected(true)
            }
        }

        filterParams?.bedroomCount?.run {
            filterRow {
                id("bedroom")
                titleFormat(R.string.n_rooms, this@run)
                onRowClick { _, _ ->
                    listener.onBedroomClick()
                }
                clickable(true)
                selected(true)
            }
        }

        filterParams?.bedCount?.run {
            filterRow {
                id("bed")
                onRowClick { _, _ ->
                    listener.onBedClick()
                }
                titleFormat(R.string.n_beds, this@run)
                clickable(true)
                selected(true)
            }
        }

        // The price row is shown only when both bounds are set
        filterParams?.minPrice?.let { minPrice ->
            filterParams?.maxPrice?.let { maxPrice ->
                filterRow {
                    id("price")
                    onRowClick { _, _ ->
                        listener.onPriceClick()
                    }
                    // Each bound is formatted separately and fills the two placeholders of the
                    // price range string, with the lower bound first.
                    titleFormat(
                        R.string.price_range,
                        minPrice.format(),
                        maxPrice.format()
                    )
                    clickable(true)
                    selected(true)
                }
            }
        }

        // Builds an id-to-option lookup holding only the selected house types, so each row below
        // resolves its title with one map access; toMap keeps the last entry if an id repeats.
        val houseTypesMap = options?.houseTypes?.data
            ?.asSequence()
            ?.filter { filterParams?.houseTypeIds?.contains(it.id) == true }
            ?.map { it.id to it }
            ?.toMap()
        // Rows follow the order of houseTypeIds, not the options list. An id with no matching
        // option (for example 7, when the options hold only 3) gets a fallback title that embeds
        // the id.
        filterParams?.houseTypeIds?.forEachIndexed { index, id ->
            filterRow {
                id("house-type", index)
                id(id)
                // The lambda's id parameter shadows the loop id, so the listener receives the id
                // that the row reports on click.
                onRowClick { id, _ -> listener.onHouseTypeClick(id) }
                title(houseTypesMap?.get(id)?.title ?: "نوع اقامتگاه(${id})")
                clickable(true)
                selected(true)
            }
        }

        // Amenities come in groups, so the items of every group are flattened into one list before
        // the same selected-only lookup is built.
        val amenitiesMap = options?.amenityGroups?.data
            ?.flatMap { it.items }
            ?.asSequence()
            ?.filter { filterParams?.amenityIds?.contains(it.id) == true }
            ?.map { it.id to it }
            ?.toMap()
        filterParams?.amenityIds?.forEachIndexed { index, id ->
            filterRow {
                id("amenity", index)
                id(id)
                onRowClick { id, _ -> listener.onAmenityClick(id) }
                title(amenitiesMap?.get(id)?.title ?: "امکانات($id)")
                clickable(true)
                selected(true)
            }
        }

        val rulesMap = options?.rules?.data
            ?.asSequence()
            ?.filter { filterParams?.ruleIds?.contains(it.id) == true }
            ?.map { it.id to it }
            ?.toMap()
        // Same pattern as house types: one row for each selected rule id, in list order, with an
        // id-based fallback title.
        filterParams?.ruleIds?.forEachIndexed { index, id ->
            filterRow {
                id("rule", index)
                id(id)
                onRowClick { id, _ -> listener.onRuleClick(id) }
                title(rulesMap?.get(id)?.title ?: "قوانین($id)")
                clickable(true)
                selected(true)
            }
        }

        // Tags are keyed by their string code instead of a numeric id.
        val tagsMap = options?.tags?.data
            ?.asSequence()
            ?.filter { filterParams?.tagCodes?.contains(it.code) == true }
            ?.map { it.code to it }
            ?.toMap()
        filterParams?.tagCodes?.forEachIndexed { index, code ->
            filterRow {
                id("tag", index)
                // The row carries the code through codeId, and the second argument of its click
                // callback is the code that is passed to onTagClick.
                codeId(code)
                onRowClick { _, code -> listener.onTagClick(code) }
                title(tagsMap?.get(code)?.title ?: "تگ($code)")
                clickable(true)
                selected(true)
            }
        }
    }
}
