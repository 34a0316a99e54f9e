/*
 * Builds the filter form shown in the search result bottom sheet and wires up its callbacks.
 * Content collects the filter view model's UI state flow and builds each callback once per key set
 * with remember. It then passes the current state and all callbacks to showFilterForm. Some
 * callbacks are bound references to view model methods, while the prime, nightly and price ones
 * replace the view model's uiState value with a copy whose activeFilter is changed. Every new
 * emission recomposes this function, but the remembered callbacks keep the same instances.
 */
package ir.cyvimex.search.result

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import bottomsheet.BottomSheetScope
import kotlinx.coroutines.CoroutineScope
import money.Price
import searchfilter.showFilterForm
import sheet.SheetStateHolder
import timber.log.Timber

class ResultBottomSheetContent(
    private val fragment: SearchResultFragment,
    private val scope: CoroutineScope,
    private val state: SheetStateHolder,
) {

    @Composable
    @SuppressLint("ComposableNaming")
    fun BottomSheetScope.Content() {
        // Read again on every recomposition; the remember keys below compare against it, so a
        // different view model instance rebuilds the callbacks bound to it.
        val viewModel = fragment.searchFilterViewModel
        val uiState = viewModel.uiStateFlow.collectAsState()
        val filterState = uiState.value
        // These action objects are recreated only when fragment, scope or state change, not on
        // each state emission.
        val launchSearchJob = remember(scope, state) {
            LaunchSearchJob(scope, state)
        }
        val clearAndRefreshAction = remember(fragment, scope, state) {
            ClearAndRefreshAction(fragment, scope, state)
        }
        val resetFilterListsAction = remember(fragment, scope, state) {
            ResetFilterListsAction(fragment, scope, state)
        }
        val updateInstantDelegate = remember(viewModel) {
            viewModel::updateInstant
        }
        // Each field update reads the current uiState value and writes back a copy. When
        // activeFilter is null, the safe call keeps it null, so the change is dropped.
        val primeRefDelegate = remember(viewModel) {
            { needPrime: Boolean ->
                Timber.d("updatePrimeRooms: $needPrime")
                val previous = viewModel.uiState.value
                viewModel.uiState.value = previous.copy(
                    activeFilter = previous.activeFilter?.copy(primeIsAvailable = needPrime)
                )
            }
        }
        val nightlyRefDelegate = remember(viewModel) {
            { needNightly: Boolean ->
                Timber.d("updateNightly: $needNightly")
                val previous = viewModel.uiState.value
                viewModel.uiState.value = previous.copy(
                    activeFilter = previous.activeFilter?.copy(nightlyIsAvailable = needNightly)
                )
            }
        }
        // Both bounds are set in one copy, so the min and max pair is replaced together.
        val updatePricesDelegate = remember(viewModel) {
            { minimum: Price, maximum: Price ->
                Timber.d("updatePrices: $minimum to $maximum")
                val previous = viewModel.uiState.value
                viewModel.uiState.value = previous.copy(
                    activeFilter = previous.activeFilter?.copy(minPrice = minimum, maxPrice = maximum)
                )
            }
        }
        // Sets only minPrice, to Price(100_000), and leaves maxPrice as it was; the max reset
        // below mirrors this with Price(15_000_000).
        val resetMinPriceDelegate = remember(viewModel) {
            {
                val defaultMin = Price(100_000)
                Timber.d("reset min price to : $defaultMin")
                val previous = viewModel.uiState.value
                viewModel.uiState.value = previous.copy(
                    activeFilter = previous.activeFilter?.copy(minPrice = defaultMin)
                )
            }
        }
        val resetMaxPriceDelegate = remember(viewModel) {
            {
                val defaultMax = Price(15_000_000)
                Timber.d("reset max price to : $defaultMax")
                val previous = viewModel.uiState.value
                viewModel.uiState.value = previous.copy(
                    activeFilter = previous.activeFilter?.copy(maxPrice = defaultMax)
                )
            }
        }
        // These are bound method references, remembered per view model so showFilterForm receives
        // the same function objects across recompositions.
        val bedRoomDelegate = remember(viewModel) {
            viewModel::updateBedRoomCount
        }
        val bedCountDelegate = remember(viewModel) {
            viewModel::updateBedCount
        }
        val houseToggleDelegate = remember(viewModel) {
            viewModel::toggleHouseType
        }
        val amenityToggler = remember(viewModel) {
            viewModel::toggleAmenity
        }
        val queryChanger = remember(viewModel) {
            viewModel::toggleTag
        }
        val ruleToggler = remember(viewModel) {
            viewModel::toggleRule
        }
        showFilterForm(
            state = filterState,
            onLaunchSearchJob = launchSearchJob,
            onClearAndRefresh = clearAndRefreshAction,
            onResetFilterLists = resetFilterListsAction,
            refUpdateInstant = updateInstantDelegate,
            refUpdatePrimeRooms = primeRefDelegate,
            refUpdateNightlyRooms = nightlyRefDelegate,
            refUpdatePrices = updatePricesDelegate,
            refResetMinPrice = resetMinPriceDelegate,
            refResetMaxPrice = resetMaxPriceDelegate,
            refBedRoomCount = bedRoomDelegate,
            refBedCount = bedCountDelegate,
            refToggleHouseType = houseToggleDelegate,
            refToggleAmenity = amenityToggler,
            refQueryChange = queryChanger,
            refToggleRule = ruleToggler,
        )
    }
}
