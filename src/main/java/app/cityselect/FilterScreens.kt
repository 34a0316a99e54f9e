/*
 * Three composable screens that hold no selection of their own: each takes its current values as
 * parameters and reports every user action through a callback. The caller must pass updated values
 * back for a change to show. showCityDistrictPicker is a searchable single-choice list, and
 * showFilterForm lays out filter sections from a SearchFilterState. showExpandableSection is a
 * collapsible radio list. Local state is limited to scroll position, search text and an expanded
 * flag, all kept with remember, so it resets when the composable leaves composition.
 */
package app.cityselect

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.common.result.Price
import app.filters.FilterItem
import app.housing.ui.InteropNestedScrollConnection
import app.icons.ExpandIcon
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui2.BarContent
import app.ui2.iconStyle

/**
 * Shows the list under a search field and keeps only items whose toString contains the query.
 * Tapping an item calls onSelectCityDistrict, Submit forwards the selected item, and Reset and
 * close go straight to their callbacks.
 */
@Composable
fun showCityDistrictPicker(
    title: String,
    list: List<FilterItem>?,
    selected: FilterItem?,
    onCloseClicked: () -> Unit,
    onSelectCityDistrict: (FilterItem) -> Unit,
    onSubmitClicked: (FilterItem) -> Unit,
    onResetClicked: () -> Unit
) {
    val scrollState = rememberScrollState()
    // derivedStateOf recomposes readers only when scrolling crosses zero, not on every scrolled
    // pixel; the flag raises the top bar's elevation once content is scrolled.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }
    // Destructured state: searchQuery is the text, and onSearchQueryChange writes it, which
    // recomposes the filter below.
    val (searchQuery, onSearchQueryChange) = remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            BarContent(
                elevation = if (isScrolled) AppBarDefaults.TopAppBarElevation else 0.dp,
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = onCloseClicked) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            )
        },
        backgroundColor = Color.White
    ) { contentPadding ->
        Column(modifier = Modifier.fillMaxWidth().padding(contentPadding).verticalScroll(scrollState)) {
            TextField(
                value = searchQuery,
                onValueChange = onSearchQueryChange,
                modifier = Modifier.fillMaxWidth()
            )
            // A null list gives no rows, and an empty query matches every item because
            // contains("") is true. For example, query "an" keeps items shown as "Annex" and
            // "Urban", ignoring case.
            list.orEmpty()
                .filter { it.toString().contains(searchQuery, ignoreCase = true) }
                .forEach { item ->
                    Row(modifier = Modifier.fillMaxWidth().clickable { onSelectCityDistrict(item) }) {
                        // The row click and the radio click both fire the same callback. The radio
                        // is checked by equality with selected, so it moves only after the caller
                        // supplies the new selection.
                        RadioButton(selected = item == selected, onClick = { onSelectCityDistrict(item) })
                        Text(text = item.toString())
                    }
                }
            Row(modifier = Modifier.fillMaxWidth()) {
                TextButton(onClick = onResetClicked) { Text(text = "Reset") }
                // When nothing is selected, Submit does nothing and calls no callback.
                Button(onClick = { selected?.let(onSubmitClicked) }) { Text(text = "Submit") }
            }
        }
    }
}

/**
 * Renders the filter form from state, forwarding each control's change to the matching callback.
 * Apply and Reset are in the bottom bar, and optional sections appear only when their raw data is
 * present.
 */
@Composable
fun showFilterForm(
    state: SearchFilterState,
    onCloseClicked: () -> Unit,
    onSubmitClicked: () -> Unit,
    onResetClicked: () -> Unit,
    onInstanceToggle: (Boolean) -> Unit,
    onPrimeToggle: (Boolean) -> Unit,
    onNightlyToggle: (Boolean) -> Unit,
    onPriceUpdate: (Price, Price) -> Unit,
    onMinPriceClear: () -> Unit,
    onMaxPriceClear: () -> Unit,
    onBedRoomCountChange: (Int) -> Unit,
    onBedCountChange: (Int) -> Unit,
    onRoomTypeClick: ((Long) -> Unit),
    onAmenityCheckedChange: ((Long) -> Unit),
    onTagCheckedChange: ((String) -> Unit),
    onRuleCheckedChange: ((Long) -> Unit)
) {
    val scrollState = rememberScrollState()
    // Same elevation switch as the picker: flat at the top, raised once the column scrolls.
    val isScrolled by remember { derivedStateOf { scrollState.value > 0 } }

    Scaffold(
        topBar = {
            BarContent(
                elevation = if (isScrolled) AppBarDefaults.TopAppBarElevation else 0.dp,
                title = { Text(text = "Filters") },
                navigationIcon = {
                    IconButton(onClick = onCloseClicked) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // Under the Rtl provider the Row lays children from the right, so Apply sits at
                // the right edge with Reset to its left.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Button(onClick = onSubmitClicked) { Text(text = "Apply") }
                    TextButton(onClick = onResetClicked) { Text(text = "Reset") }
                }
            }
        },
        backgroundColor = Color.White
    ) { contentPadding ->
        val view = LocalView.current
        // Keyed on the view so a new connection is built if the hosting view changes. The
        // nestedScroll modifier sits outside verticalScroll, so it sees the scroll deltas the
        // column passes to its parents.
        val nestedScrollConnection = remember(view) { InteropNestedScrollConnection(view) }
        val layoutDirection = LocalLayoutDirection.current

        // Padding comes after verticalScroll, so it applies inside the scrolling content. Start
        // and end add 16.dp to the scaffold insets, resolved for the current layout direction.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection)
                .verticalScroll(scrollState)
                .padding(
                    PaddingValues(
                        start = contentPadding.calculateStartPadding(layoutDirection) + 16.dp,
                        top = contentPadding.calculateTopPadding(),
                        end = contentPadding.calculateEndPadding(layoutDirection) + 16.dp,
                        bottom = contentPadding.calculateBottomPadding()
                    )
                )
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // The feature-switch block appears if at least one of the three features is available.
            val showSpecialFeatures = state.primeIsAvailable
                    ||state.instantIsAvailable
                    ||state.nightlyIsAvailable

            //special-feature-switches indicators
            if(showSpecialFeatures) {
                featureSwitches(
                    state,
                    onInstanceToggle, onPrimeToggle, onNightlyToggle
                )
                Spacer(modifier = Modifier.height(24.dp))
                Divider()
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Falls back to 100_000 and 15_000_000 when there is no active filter or either price
            // is null.
            priceRangeSection(
                state.activeFilter?.priceMin?.value ?: 100_000,
                state.activeFilter?.priceMax?.value ?: 15_000_000,
                onMinPriceClear, onMaxPriceClear, onPriceUpdate
            )

            Spacer(modifier = Modifier.height(16.dp))
            Divider()
            Spacer(modifier = Modifier.height(24.dp))

            // With no active filter, both counts start at 0.
            bedroomsSection(
                state.activeFilter?.bedroomCount ?: 0,
                state.activeFilter?.bedCount ?: 0,
                onBedRoomCountChange, onBedCountChange
            )

            Spacer(modifier = Modifier.height(24.dp))
            Divider()
            Spacer(modifier = Modifier.height(24.dp))

            // Each optional section, together with its trailing spacers and divider, is emitted
            // only when its raw data is non-null, so a missing section leaves no empty gap.
            state.rawHouseTypes?.also{
                roomTypesSection(
                    it,
                    state.activeFilter?.roomTypes ?: setOf(),
                    onRoomTypeClick
                )
                Spacer(modifier = Modifier.height(24.dp))
                Divider()
                Spacer(modifier = Modifier.height(24.dp))
            }

            state.rawAmenitiesGroups?.also{
                amenitiesSection(
                    it,
                    state.activeFilter?.amenities ?: setOf(),
                    onAmenityCheckedChange
                )
                Spacer(modifier = Modifier.height(16.dp))
                Divider()
                Spacer(modifier = Modifier.height(24.dp))
            }

            state.rawTags?.also {
                tagsSection(
                    it,
                    state.activeFilter?.tags ?: setOf(),
                    onTagCheckedChange
                )
                Spacer(modifier = Modifier.height(16.dp))
                Divider()
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Rules come last, with no divider after them.
            state.rawRules?.also {
                rulesSection(
                    it,
                    state.activeFilter?.rules ?: setOf(),
                    onRuleCheckedChange
                )
            }
        }
    }
}

/**
 * A header row that toggles a radio list open and closed, starting collapsed. Picking an item
 * calls onSelect; the checked item comes from selected.
 */
@Composable
fun showExpandableSection(
    list: List<FilterItem>?,
    title: String,
    selected: FilterItem?,
    onSelect: (FilterItem) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }

    // Clicking anywhere on the header flips expanded, and the weighted title takes the width left
    // beside the icon.
    Row(modifier = Modifier.clickable { expanded = !expanded }) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = LocalAppTypography.current.titleMedium
        )
        // The icon is unrotated when expanded and turned 180 degrees when collapsed.
        Icon(
            imageVector = ExpandIcon,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .iconStyle()
                .rotate(if (expanded) 0f else 180f),
            tint = LocalAppColors.current.iconColor
        )
    }

    Spacer(modifier = Modifier.height(16.dp))

    // The list animates in and out as expanded changes. The spacer above stays, so the gap remains
    // even when collapsed.
    AnimatedVisibility(visible = expanded) {
        Column {
            // A null list shows no rows, and an item is checked when it equals selected.
            list.orEmpty().forEach { item ->
                Row(modifier = Modifier.fillMaxWidth().clickable { onSelect(item) }) {
                    RadioButton(selected = item == selected, onClick = { onSelect(item) })
                    Text(text = item.toString())
                }
            }
        }
    }
}
