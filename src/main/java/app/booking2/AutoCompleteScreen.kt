/*
 * Renders the search screen of the booking flow and routes each selected suggestion to a
 * destination. AutoCompleteScreen collects the view model's UI state and switches on searchItems.
 * Loading shows a spinner, Error shows a retry prompt, Empty shows the recent and suggested lists,
 * and Ok shows the matches for the current query. Every callback object is built inside remember
 * and keyed on its inputs, so it survives recomposition until one of those inputs changes.
 * onSuggestionSelected first reports the item through onSelected, then records an analytics event
 * and either opens a search flow or a room detail, depending on the item's subtype.
 */
package app.booking2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics.AnalyticsTracker
import app.common.result.Result2
import app.common.result.toMessage
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R
import app.model.SearchAutoCompleteEntity
import app.model.SearchAutoCompleteEntity.BoxAutoComplete
import app.model.SearchAutoCompleteEntity.CityAutoComplete
import app.model.SearchAutoCompleteEntity.LandmarkAutoComplete
import app.model.SearchAutoCompleteEntity.PlaceAutoComplete
import app.model.SearchAutoCompleteEntity.ProvinceAutoComplete
import app.ui2.BottomSheetIndicator
import app.ui2.ErrorWithRetry
import androidx.navigation.NavController
import ir.cyvimex.search.searchflow.SearchFlowArgs
import search.ui.RecentItemsList
import search.ui.SearchBar
import search.ui.SearchResults
import search.ui.SuggestedBoxes
import search.ui.SuggestedCities

/**
 * Search screen for selecting a query
 */
@Composable
fun AutoCompleteScreen(

    navController: NavController,
    showInline: Boolean,
    viewModel: AutoCompleteViewModel,
    tracker: AnalyticsTracker,
    initialQuery: String,
    navigateToSearchResult: (SearchFlowArgs) -> Unit,
    navigateToRoomDetail: (roomId: Long) -> Unit,
    onBackButtonClicked: () -> Unit
) {
    // The State object is kept as well as its value so it can be passed to the retry action, while
    // uiState below reads through it and makes this composable recompose whenever the flow emits.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    // Execute the search for initial query once
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs once per entry into composition, and the query is only
        // pushed when one was supplied and the state holds no query yet, so a query already
        // restored in the view model is not overwritten.
        if (initialQuery.isNotEmpty() && (uiState.searchQuery.isNullOrEmpty()))
            viewModel.onQueryChanged(initialQuery)
    }
    // The top bar always shows the search bar with a null query shown as blank text, and the body
    // below depends only on the state of searchItems.
    Scaffold(
        topBar = {
            SearchBar(
                query = uiState.searchQuery ?: "",
                onNavigationClick = onBackButtonClicked,
                onQueryTextChanged = remember(viewModel) { QueryChangeHandler(viewModel) },
                onResetQuery = remember(viewModel) { ResetQueryAction(viewModel) }
            )
        }
    ) { padding ->
        when (val searchItems = uiState.searchItems) {
            is Result2.Loading -> {
                // While results load, the whole content area holds a single indicator centred in
                // it.
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    BottomSheetIndicator(Modifier.align(Alignment.Center))
                }
            }

            is Result2.Error -> {
                // The error is turned into readable text with the current Context, and the retry
                // label comes from string resources.
                val errorText = searchItems.error.toMessage(LocalContext.current)
                val retry = stringResource(R.string.retry)
                // The retry action is keyed on the view model and the state holder, so the same
                // instance is reused across recompositions.
                ErrorWithRetry(
                    text = errorText,
                    hint = retry,
                    onAction = remember(viewModel, uiStateHolder) { SubmitQueryAction(viewModel, uiStateHolder) },
                    modifier = Modifier.fillMaxSize()
                )
            }

            // With no query results, the screen falls back to browse content: recent items,
            // suggested cities and suggested boxes, in that order.
            Result2.Empty -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                    // Each section and its trailing spacer appear only when its list is non-null
                    // and non-empty, and the !! depends on this check.
                    if (!uiState.recentItems.isNullOrEmpty()) {
                        // The binder is rebuilt only when the tracker, view model, either
                        // navigation lambda, the NavController or showInline changes.
                        RecentItemsList(uiState.recentItems!!, remember(tracker, viewModel,navigateToRoomDetail, navigateToSearchResult, navController, showInline) { RecentItemBinder(tracker, viewModel, onIdSelected = navigateToRoomDetail, onNavigate = navigateToSearchResult, navigator = navController, showInline = showInline) })
                        Spacer(
                            modifier = Modifier.height(24.dp)
                        )
                    }
                    // This section follows the same rule as the recent items: it is skipped
                    // entirely when the list is null or empty.
                    if (!uiState.suggestedCities.isNullOrEmpty()) {
                        SuggestedCities(uiState.suggestedCities!!, remember(tracker, viewModel,navigateToSearchResult, navigateToRoomDetail, navController, showInline) { SuggestedCityBinder(tracker, viewModel, onIdSelected = navigateToRoomDetail, onNavigate = navigateToSearchResult, navigator = navController, showInline = showInline) })
                        Spacer(
                            modifier = Modifier.height(24.dp)
                        )
                    }

                    // Suggested boxes come last, with a shorter 16dp gap below them than the 24dp
                    // gaps under the other sections.
                    if (!uiState.suggestedBox.isNullOrEmpty()) {
                        SuggestedBoxes(uiState.suggestedBox!!, remember(tracker, viewModel,navigateToRoomDetail, navigateToSearchResult, navController, showInline) { SuggestedItemBinder(tracker, viewModel, onNavigate = navigateToSearchResult, onIdSelected = navigateToRoomDetail, navigator = navController, showInline = showInline) })
                        Spacer(
                            modifier = Modifier.height(16.dp)
                        )
                    }
                }
            }

            is Result2.Ok -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                    // Results get their own binder with the same keys as the browse lists, so a
                    // tap on a match reaches the same navigation targets.
                    val onSuggestionSelected =
                        remember(tracker, viewModel,navigateToRoomDetail, navigateToSearchResult, navController, showInline) { SearchItemBinder(tracker, viewModel, onIdSelected = navigateToRoomDetail, onNavigate = navigateToSearchResult, navigator = navController, showInline = showInline) }
                    // The submit action only needs the view model and the search-result
                    // navigation, so only those two inputs key it.
                    val onFind = remember(viewModel, navigateToSearchResult) {
                        SearchSubmitAction(viewModel, navigateToSearchResult)
                    }
                    // A null query is passed on as an empty string, matching what the search bar
                    // displays.
                    SearchResults(searchItems.data,uiState.searchQuery ?: "", onSuggestionSelected, onFind)
                }
            }

            else -> {}
        }
    }
}


/**
 * The caller's onSelected always runs first, for every item type, before any tracking or
 * navigation.
 */
fun onSuggestionSelected(
    item: SearchAutoCompleteEntity,
    tracker: AnalyticsTracker,
    onSelected: (SearchAutoCompleteEntity) -> Unit,
    navigateToSearchResult: (SearchFlowArgs) -> Unit,
    navigateToRoomDetail: (roomId: Long) -> Unit,
) {
    onSelected(item)
    when (item) {
        is ProvinceAutoComplete -> {
            // Every branch logs the same event name, and a single-entry map identifies the item,
            // keyed by its kind.
            tracker.track(
                "selected auto-complete item",
                mapOf("province" to item.provinceCode)
            )
            // Province, city and box selections each open the search flow with a matching
            // SearchType built from the item's name and code, passing null for the other three
            // arguments.
            navigateToSearchResult(
                SearchFlowArgs(
                    SearchFlowArgs.SearchType.Province(
                        name = item.name,
                        code = item.provinceCode
                    ),
                    null,
                    null,
                    null
                )
            )
        }

        is CityAutoComplete -> {
            tracker.track(
                "selected auto-complete item",
                mapOf("city" to item.cityCode)
            )
            navigateToSearchResult(
                SearchFlowArgs(
                    SearchFlowArgs.SearchType.City(
                        name = item.name,
                        code = item.cityCode
                    ),
                    null,
                    null,
                    null
                )
            )
        }

        is BoxAutoComplete -> {
            tracker.track(
                "selected auto-complete item",
                mapOf("box" to item.boxCode)
            )
            navigateToSearchResult(
                SearchFlowArgs(
                    SearchFlowArgs.SearchType.Box(
                        name = item.name,
                        code = item.boxCode
                    ),
                    null,
                    null,
                    null
                )
            )
        }

        is PlaceAutoComplete -> {
            // A place is tracked by its numeric id as a string and opens the room detail directly
            // instead of a search.
            tracker.track(
                "selected auto-complete item",
                mapOf("roomId" to item.placeId.toString())
            )
            navigateToRoomDetail(item.placeId)
        }

        is LandmarkAutoComplete -> {
            // A landmark is logged under the "site" key with its landmarkCode.
            tracker.track(
                "selected auto-complete item",
                mapOf("site" to item.landmarkCode)
            )
            navigateToSearchResult(
                SearchFlowArgs(
                    SearchFlowArgs.SearchType.City(
                        name = "",
                        code = item.landmarkType.orEmpty()
                    ),
                    null,
                    null,
                    null
                )
            )
        }

        else -> {}
    }
}
