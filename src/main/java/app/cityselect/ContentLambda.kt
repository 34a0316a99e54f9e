/*
 * Renders the scrollable body of a city picker from the provinces result held in `result`,
 * choosing between a centred indicator while loading, an error message with a retry that calls
 * `viewModel.fetchCurrentProvinces`, and the city list on success. On success an empty `query`
 * lists every province as a title followed by its cities, while a non-empty query shows a flat
 * list of matching cities, or an empty state with a button when none match. Each city row gets its
 * checked flag from `selectedCodes` and a remembered `CityToggleAction` that shares
 * `selectedCodes` and `isActive` with every other row. Because `result`, `query` and
 * `selectedCodes` are read during composition, any change to them recomposes this content.
 */
package app.cityselect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.compose2.EmptyState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.State
import app.R
import app.theme.ButtonWithShape
import app.theme.ButtonDefaults
import app.theme.LocalOtgColors
import app.ui2.BottomSheetIndicator
import app.ui2.EmptyStateIllustration
import app.ui2.ErrorWithRetry
import search.result.RawSearchModel
import search.result.SearchResultViewModel

/**
 * ContentLambda
 *
 * A content factory for search-result provinces and cities.
 *
 * Renders either a list grouped by province (when [query] is empty) or a flat list of the cities whose
 * title contains the query. Also surfaces loading, error (with retry), and empty-result states.
 *
 * @param viewModel Provides [search.result.SearchResultViewModel.fetchCurrentProvinces] for retry actions.
 * @param result Current screen state holding the provinces/cities catalog.
 * @param query Observable search query; non-empty enables filtered rendering.
 * @param selectedCodes Observable set of selected city codes; used to compute per-row active state.
 * @param isActive Observable flag handed to the per-row toggle actions.
 */
class ContentLambda(
    private val viewModel: SearchResultViewModel,
    private val result: State<RawSearchModel>,
    private val query: MutableState<String>,
    private val selectedCodes: MutableState<Set<String>>,
    private val isActive: MutableState<Boolean>,
) {

    /**
     * Renders the scrollable content.
     *
     * In the success state:
     * - **Not searching:** Render each province as a header plus its cities where:
     *   - `active` is derived from whether the city’s `code` is in [selectedCodes],
     *   - `onToggle` is a toggle action built from the city, [selectedCodes] and [isActive],
     *   - `count` uses `roomCount`, `title` uses the city’s title.
     * - Dividers are inserted between provinces.
     *
     * @param innerPadding Scaffold-provided padding; combined with app content padding for layout safety.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {

        // The layout direction lets start and end insets resolve to the correct physical side in
        // both left-to-right and right-to-left layouts.
        val layoutDirection = LocalLayoutDirection.current
        val paddingContent = innerPadding
        val spacing16 = 16.dp
        val spacing12 = 12.dp
        // Start padding is the scaffold inset plus 16dp, so an 8dp inset gives 24dp.
        val startPad =
            paddingContent.calculateStartPadding(layoutDirection) + spacing16

        val endPad =
            paddingContent.calculateEndPadding(layoutDirection) + spacing16

        // The top gets only the scaffold inset, with no extra 16dp, unlike the other three sides.
        val topPad = paddingContent.calculateTopPadding()

        // With no bottom inset this is 0 + 16 = 16dp.
        val bottomPad =
            paddingContent.calculateBottomPadding() + spacing16

        // The padding is applied after `verticalScroll`, so it belongs to the scrolled content and
        // scrolls with it.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    PaddingValues(
                        start = startPad,
                        top = topPad,
                        end = endPad,
                        bottom = bottomPad
                    )
                )
        ) {
            // Reading `result.value` here subscribes this composition to the state, so a new
            // provinces result redraws the column.
            when (val screenResult = result.value.provinces) {
                is Result2.Loading -> {

                    Box(
                        Modifier.fillMaxSize()
                    ) {
                        BottomSheetIndicator(
                            Modifier.align(Alignment.Center)
                        )
                    }
                }


                is Result2.Error -> {
                    // `orEmpty` turns a missing error message into empty text instead of failing.
                    val errorMessage = screenResult.errorMessage().orEmpty()

                    val retryLabel = stringResource(R.string.retry)

                    // The reference is bound to this `viewModel`, so each retry tap calls its
                    // `fetchCurrentProvinces`.
                    val retryFetch: () -> Unit = viewModel::fetchCurrentProvinces

                    ErrorWithRetry(
                        text = errorMessage,
                        hint = retryLabel,
                        onAction = retryFetch
                    )
                }


                is Result2.Ok -> {
                    // Only a completely empty query shows the grouped list, so even a single space
                    // switches to filtered mode.
                    if (query.value.isEmpty()) {
                        screenResult.data
                            .forEachIndexed { index, province ->
                                val provinceTitle = province.title

                                // The 24dp top padding separates each province title from the
                                // divider or content above it.
                                FilterTitleRow(
                                    title = provinceTitle,
                                    modifier = Modifier
                                        .padding(
                                            top = 24.dp,
                                            bottom = spacing16
                                        )
                                )

                                province
                                    .cities
                                    .forEach { city ->
                                        val cityTitle = city.title
                                        // Checked state is recomputed on each recomposition from
                                        // the current set, so it follows selection changes.
                                        val active = selectedCodes.value.contains(city.code)
                                        val count = city.roomCount
                                        // The key is the `selectedCodes` state holder, not its
                                        // value, so the action survives selection changes and is
                                        // rebuilt only when the holder or the city changes.
                                        val toggle = remember(
                                            selectedCodes,
                                            city
                                        ) {
                                            CityToggleAction(
                                                city,
                                                selectedCodes,
                                                isActive
                                            )
                                        }


                                        FilterItemRow(
                                            modifier = Modifier
                                                .padding(
                                                    start = spacing12,
                                                    end = spacing12,
                                                    bottom = spacing12
                                                ),
                                            title = cityTitle,
                                            count = count,
                                            checked = active,
                                            onCheckedChange = toggle
                                        )
                                    }

                                // Dividers go only between provinces: with three provinces,
                                // indexes 0 and 1 get one and index 2 does not.
                                if (index != screenResult.data.lastIndex) {
                                    Divider()
                                }
                            }
                    } else {
                        // The match is a case-sensitive substring test, so "ab" matches "Tabriz"
                        // but "AB" does not. The set drops cities that are equal and keeps the
                        // order in which they were found.
                        val cities = buildSet {
                            screenResult.data
                                .forEach { province -> province.cities.forEach { city -> if (city.title.contains(query.value, ignoreCase = false)) add(city) } }
                        }

                        Spacer(
                            Modifier.height(spacing12)
                        )

                        // Each filtered row is built the same way as in the grouped list, so
                        // toggling works identically in both modes.
                        cities
                            .forEach { city ->
                                val cityTitle = city.title
                                val active = selectedCodes.value.contains(city.code)
                                val count = city.roomCount

                                val toggle = remember(
                                    selectedCodes,
                                    city
                                ) {
                                    CityToggleAction(
                                        city,
                                        selectedCodes,
                                        isActive
                                    )
                                }

                                FilterItemRow(
                                    title = cityTitle,
                                    count = count,
                                    checked = active,
                                    modifier = Modifier
                                        .padding(
                                            start = spacing12,
                                            end = spacing12,
                                            bottom = spacing12
                                        ),
                                    onCheckedChange = toggle
                                )

                            }

                        // The empty state and button appear only when a non-empty query matched no
                        // city at all.
                        if (cities.isEmpty()) {
                            // The current query is passed as the format argument of the title
                            // string.
                            val title = stringResource(
                                2131888130,
                                query.value,
                            )

                            EmptyState(
                                title,
                                EmptyStateIllustration.getFlowEmptyState,
                                stringResource(2131888156)
                            )

                            Spacer(
                                Modifier.height(
                                    spacing16
                                )
                            )

                            // With no keys, the same action is kept for this position for as long
                            // as it stays composed, always bound to the same `query` holder.
                            val clearQuery = remember { ClearQueryAction(query) }

                            val themeColors = LocalOtgColors.current

                            // The button background takes the theme's primary colour from the
                            // composition local.
                            val colors = ButtonDefaults.buttonColors(
                                backgroundColor = themeColors.primary
                            )

                            ButtonWithShape(
                                onClick = clearQuery,
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                colors = colors,
                                content = OtgIconButtonLambda
                            )


                        }
                    }
                }

                // Empty and any other result leave the column without content.
                Result2.Empty -> {

                }

                else -> {

                }
            }
        }
    }

}
