/*
 * Draws a horizontally scrolling row of filter chips for search results, one per filter kind, each
 * showing either a placeholder label or a summary of the current choice. ActiveFiltersBar reads
 * ResultFilterState for what is chosen, SearchResultState for which toggle filters are offered,
 * and RawSearchModel for the titles of house types and cities. Every chip is drawn by the private
 * FilterChip, which turns a selected flag into a filled or outlined pill, adds a close button when
 * given a remove callback, and can overlay a count badge. Nothing is changed here: every tap goes
 * upward through a callback, and derived labels are cached with remember, keyed on the inputs they
 * read.
 */
package app.map.cluster

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.housing.ui.ResultFilterState
import app.model.RawSearchFilterEntity
import app.model.RawSearchProvinceEntity
import app.util.date.LocalDate
import app.util.date.JalaliDate
import app.mapper.MiscUtils
import app.di.FormatUtils
import app.ui.scroll.rememberHorizontalScrollState
import app.ui.scroll.scrollHorizontally
import icons.InstantIcon
import icons.NightlyIcon
import icons2.LocationIcon
import icons2.UserIcon
import icons2.CalendarIcon
import icons2.FilterFunnelIcon
import search.result.RawSearchModel
import search.result.SearchResultState
import app.icons.EmptyInstantIcon
import app.icons.EmptyNightlyIcon
import app.icons.house.HouseIcon

/**
 * One pill-shaped chip. A null onRemove hides the close button, and a null count hides the badge,
 * so callers control both by passing null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun FilterChip(
   imageVector: ImageVector,
   color: Color = LocalAppColors.current.contentDefault,
   text: String,
   onClick: () -> Unit,
   selected: Boolean,
   count: Int? = null,
   onRemove: (() -> Unit)? = null,
) {
   // The Box lets the badge be placed over the pill's top-right corner instead of beside it.
   Box {
      // The pill sits at the bottom with 8dp of top padding, leaving room above it where the
      // TopEnd badge overlaps the pill's edge.
      Row(
         modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(top = 8.dp)
            .then(
               when (selected) {
                  // A selected chip is filled with the selected background color.
                  true -> Modifier.background(
                     color = LocalAppColors.current.backgroundSelected,
                     shape = CircleShape
                  )

                  // An unselected chip gets a 1dp outline instead of a fill, so both states take
                  // up the same size.
                  false -> Modifier.border(
                     width = 1.dp,
                     color = LocalAppColors.current.borderDefault,
                     shape = CircleShape
                  )
               }
            )
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp),
         verticalAlignment = Alignment.CenterVertically
      ) {

         Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = color,
         )
         Spacer(
            modifier = Modifier.width(4.dp)
         )
         Text(
            text = text, style = when (selected) {
               true -> LocalAppTypography.current.buttonSm
               false -> LocalAppTypography.current.captionSm
            }
         )
         Spacer(
            modifier = Modifier.width(4.dp)
         )
         // The close button is wired to the same onRemove value that made it appear.
         onRemove?.let {
            // Lets the remove button stay smaller than the minimum touch target
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
               IconButton(onClick = onRemove) {
                  Icon(
                     imageVector = Icons.Filled.Close,
                     contentDescription = null,
                  )
               }
            }
         }
      }
      // The count is passed through formatIntGrouped and drawn in a 16dp circle, with
      // wrapContentSize centering the text inside it and a single line allowed.
      count?.let {
         Text(
            text = FormatUtils.formatIntGrouped(count),
            modifier = Modifier
               .align(Alignment.TopEnd)
               .size(16.dp)
               .background(
                  color = LocalAppColors.current.badgeBackground,
                  shape = CircleShape
               )
               .wrapContentSize(),
            color = LocalAppColors.current.badgeContent,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = LocalAppTypography.current.captionXs,
         )
      }
   }
}

/**
 * Chips appear in a fixed order: instant and nightly (each only when offered), then date range,
 * person count, more filters, house types, and location (only when a province name or code is
 * set).
 */
@Composable
internal fun ActiveFiltersBar(
   modifier: Modifier,
   activeFilters: ResultFilterState,
   resultState: SearchResultState,
   rawFilters: RawSearchModel,
   onDateRangeClick: () -> Unit,
   onRemoveDateRangeClick: () -> Unit,
   onPersonCountClick: () -> Unit,
   onRemovePersonCountClick: () -> Unit,
   onMoreFilterClick: () -> Unit,
   onHouseTypesClick: () -> Unit,
   onRemoveAllHouseTypesClick: () -> Unit,
   onRemoveNightlyClick: () -> Unit,
   onRemoveInstantClick: () -> Unit,
   onProvincesClick: () -> Unit,
   onRemoveAllProvincesClick: () -> Unit,
) {
   // The scroll state is remembered inside this composable, so the scroll position lasts only as
   // long as the bar stays in composition.
   Row(
      modifier = modifier
         .scrollHorizontally(rememberHorizontalScrollState())
         .padding(horizontal = 12.dp),
      horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
   ) {
      if (resultState.instantFilterIsAvailable) {
         // The flag is nullable, so comparing with true treats null as not selected.
         val instantSelected = activeFilters.instantFilterIsSelected == true
         FilterChip(
            imageVector = if (instantSelected) InstantIcon else EmptyInstantIcon,
            color = colorResource(id = 2131034360),
            text = stringResource(id = 2131888139),
            onClick = onRemoveInstantClick,
            selected = instantSelected,
            onRemove = if (instantSelected) onRemoveInstantClick else null,
         )
      }
      if (resultState.nightlyFilterIsAvailable) {
         val nightlySelected = activeFilters.nightlyFilterIsSelected == true
         FilterChip(
            imageVector = if (nightlySelected) NightlyIcon else EmptyNightlyIcon,
            color = colorResource(id = 2131034362),
            text = stringResource(id = 2131888140),
            onClick = onRemoveNightlyClick,
            selected = nightlySelected,
            onRemove = if (nightlySelected) onRemoveNightlyClick else null,
         )
      }

      // Keyed on dateRange alone, so the text is rebuilt only when the range changes. Each end is
      // wrapped in a LocalDate whose calendar is a JalaliDate built from the same instant, and
      // that calendar's year and month decide the format.
      val dateRangeText: Pair<String, String>? by remember(activeFilters.dateRange) {
         val start = activeFilters.dateRange?.start?.let { date ->
            LocalDate(date).apply { calendar = JalaliDate(date.time) }
         }
         val end = activeFilters.dateRange?.end?.let { date ->
            LocalDate(date).apply { calendar = JalaliDate(date.time) }
         }
         // If only one end is set, the result is null and the chip shows its placeholder. For
         // example, day 3 to day 10 of the same month and year gives "3" to "10 <month>", while
         // the 28th of one month to the 2nd of the next gives both days with their month names.
         mutableStateOf(
            if (start != null && end != null) {
               // Year and month are only repeated when they differ between both ends
               when {
                  start.calendar.year != end.calendar.year ->
                     "${start.dayText()} ${start.monthName()} ${start.yearText()}" to
                        "${end.dayText()} ${end.monthName()} ${end.yearText()}"

                  start.calendar.month != end.calendar.month ->
                     "${start.dayText()} ${start.monthName()}" to "${end.dayText()} ${end.monthName()}"

                  else -> start.dayText() to "${end.dayText()} ${end.monthName()}"
               }
            } else null
         )
      }
      // The two parts are passed as arguments to one format string, and a non-null range both
      // selects the chip and shows its remove button.
      FilterChip(
         imageVector = CalendarIcon,
         text = dateRangeText?.let { (start, end) -> stringResource(id = 2131888169, start, end) }
            ?: stringResource(id = 2131888170),
         onClick = onDateRangeClick,
         onRemove = if (dateRangeText != null) onRemoveDateRangeClick else null,
         selected = dateRangeText != null,
      )

      // The person count is passed through formatIntGrouped before it goes into the label, and
      // null means no count is chosen.
      val personCount = activeFilters.personCount
      FilterChip(
         imageVector = UserIcon,
         text = personCount?.let { stringResource(id = 2131888182, FormatUtils.formatIntGrouped(it)) }
            ?: stringResource(id = 2131888172),
         onClick = onPersonCountClick,
         onRemove = if (personCount != null) onRemovePersonCountClick else null,
         selected = personCount != null,
      )

      // Keyed on the whole filter state, so any change to it recounts. For example, instant
      // selected, only a max price, and two amenities gives 1 + 1 + 2 = 4. House types are counted
      // here as well as in their own chip.
      val filterCount by remember(activeFilters) {
         var count = if (activeFilters.instantFilterIsSelected == true) 1 else 0
         if (activeFilters.discountFilterIsSelected == true) count++
         if (activeFilters.nightlyFilterIsSelected == true) count++
         if (activeFilters.roomCount != null) count++
         if (activeFilters.bedCount != null) count++
         // A price range counts as a single filter
         if (activeFilters.minPrice != null || activeFilters.maxPrice != null) count++
         count += activeFilters.amenities.size
         count += activeFilters.rules.size
         count += activeFilters.features.size
         count += activeFilters.houseTypes.size
         mutableStateOf(count)
      }
      // The badge appears only when the count is positive, so an empty filter state shows a plain
      // outlined chip.
      FilterChip(
         imageVector = FilterFunnelIcon,
         text = stringResource(id = 2131888171),
         onClick = onMoreFilterClick,
         selected = filterCount > 0,
         count = when (filterCount > 0) {
            true -> filterCount
            false -> null
         }
      )

      // joinLimited is given at most 2 items. The Boolean records whether real titles were found,
      // and the chip's label choice depends on it.
      val (
         houseTypesText: String,
         titleFilterApplied: Boolean,
      ) = remember(rawFilters.houseTypes, activeFilters.houseTypes) {
         // Without loaded raw data, the stored house-type ids themselves are joined and the flag
         // is false. With data, items are kept in the raw list's order when their itemId is
         // selected, and their titles are joined. A selected id that is missing from the raw list
         // is left out of the text.
         when (val houseTypes = rawFilters.houseTypes.successOrNull()?.data) {
            null -> MiscUtils.joinLimited(
               items = activeFilters.houseTypes,
               maxCount = 2,
            ) to false

            else -> MiscUtils.joinLimited(
               items = houseTypes.filter { it.itemId in activeFilters.houseTypes },
               maxCount = 2,
               titleAccessor = RawSearchFilterEntity.FilterGroup.FilterItem::title,
            ) to true
         }
      }
      FilterChip(
         imageVector = HouseIcon,
         text = when {
            // With nothing selected, the chip shows its placeholder. Titles are shown as they are,
            // while joined raw ids are wrapped in a separate format string.
            activeFilters.houseTypes.isEmpty() -> stringResource(id = 2131888173)
            titleFilterApplied -> houseTypesText
            else -> stringResource(id = 2131888194, houseTypesText)
         },
         onClick = onHouseTypesClick,
         onRemove = if (activeFilters.houseTypes.isNotEmpty()) onRemoveAllHouseTypesClick else null,
         selected = activeFilters.houseTypes.isNotEmpty(),
      )

      // The chip is shown based on provinceName or provinceCode, but its label, selection, and
      // badge all come from the provinces list.
      if (!activeFilters.provinceName.isNullOrBlank() || !activeFilters.provinceCode.isNullOrBlank()) {
         // Recomputed when either activeFilters.provinces or rawFilters.provinces changes.
         val placeText: String = remember(rawFilters.provinces, activeFilters.provinces) {
            // Cities from every province are flattened into one list and kept when their code is
            // selected, and at most 3 are joined. Only the text half of the pair is used.
            when (val provinces = rawFilters.provinces.successOrNull()?.data) {
               null -> MiscUtils.joinLimited(
                  items = activeFilters.provinces,
                  maxCount = 3,
               ) to false

               else -> MiscUtils.joinLimited(
                  items = provinces
                     .flatMap(RawSearchProvinceEntity::cities)
                     .filter { it.code in activeFilters.provinces },
                  maxCount = 3,
                  titleAccessor = RawSearchProvinceEntity.City::title,
               ) to true
            }
         }.first
         // The badge shows the full number of selected places once there are more than 3, the same
         // limit given to joinLimited. For example, 5 selected places show a badge of 5.
         FilterChip(
            imageVector = LocationIcon,
            text = when (activeFilters.provinces.isEmpty()) {
               true -> stringResource(id = 2131888151)
               false -> placeText
            },
            onClick = onProvincesClick,
            onRemove = if (activeFilters.provinces.isNotEmpty()) onRemoveAllProvincesClick else null,
            selected = activeFilters.provinces.isNotEmpty(),
            count = when (activeFilters.provinces.size > 3) {
               true -> activeFilters.provinces.size
               false -> null
            }
         )
      }
   }
}
