/*
 * Holds the pricing screen's state and turns typed host-share text into repository updates. The
 * init block copies the parent's months and selection into state. It then pipes shareInput through
 * parsing and a 300 ms debounce into fetchHostShareFlow, and stores each emitted result in
 * shareCalculator.
 */
package app.ui.pricing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.onEachProperties
import app.repository2.RoomRepository
import ir.cyvimex.roommanagement.AvailabilityState
import ir.cyvimex.roommanagement.RoomManagementViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber
import java.util.TreeSet

internal class PricingViewModel(
  internal val repository: RoomRepository,
  @JvmField internal val parentViewModel: RoomManagementViewModel
) : ViewModel() {

  internal val state = MutableStateFlow(PricingState())
  val stateFlow = state.asStateFlow()
  internal val shareEvents = Channel<Any>()
  val sharedEvents = shareEvents.receiveAsFlow()
  /**
   * This is raw text; text that does not parse as a number is dropped before any request is made.
   */
  val shareInput = MutableStateFlow("")

  init {
    parentViewModel.uiState.onEachProperties(
      AvailabilityState::months,
      AvailabilityState::selection
    ) { calendar, selection ->
      state.value = state.value.copy(calendar = calendar, selection = selection)
    }.launchIn(viewModelScope)

    // Texts such as "5" and "5.0" both parse to 5.0, so distinctUntilChanged lets only one
    // through.
    shareInput.map {
      it.toDoubleOrNull()
    }.filterNotNull()
      .distinctUntilChanged()
      .debounce(300L)
      .flatMapLatest {
        val calendar = state.value.calendar.getOrNull()
        if (calendar.isNullOrEmpty()) {
          Timber.e("calendar must not be null. roomId: ${parentViewModel.uiState.value.roomId}")
          // This null is removed by the next filterNotNull, so nothing is written to state.
          return@flatMapLatest flowOf(null)
        }
        // The TreeSet sorts the selected items' date.time values and drops duplicates.
        val selectedIds =
          state.value.selection.selectedItems(calendar).map { it.date.time }.toCollection(TreeSet())
        fetchHostShareFlow(it, selectedIds)
      }
      .filterNotNull()
      .onEach {
        state.value = state.value.copy(shareCalculator = it)
      }
      .launchIn(viewModelScope)
  }

}
