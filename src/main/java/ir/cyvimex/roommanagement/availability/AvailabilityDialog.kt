/*
 * Builds a dialog fragment that resolves the room management view model itself and shows it in a
 * Compose view. onCreate must run before onCreateView, because the composition reads
 * viewModelLazy. The composition lists each selected day's availability, preferring the view
 * model's pending overrides over the loaded day data. A single switch picks open or blocked. Save
 * writes that choice into the overrides for every selected day, clears the selection and posts a
 * pending event, then launches the change and closes without waiting for it.
 */
package ir.cyvimex.roommanagement.availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import app.core.appComponent
import app.model.DayEntity
import app.model.HostRoomDay
import app.roommanagement.di.ModelSwitchingProvider
import app.roommanagement.di.RepositorySwitchingProvider
import app.roommanagement.di.RoomManagementFactoryProvider
import app.roommanagement.di.RoomManagementViewModelProvider
import app.roommanagement.di.SavedStateHolder
import app.session.SessionDeps
import app.theme.AppTheme
import app.ui.BaseDialogFragment
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import ir.cyvimex.roommanagement.AvailabilityState
import ir.cyvimex.roommanagement.ChangeSelectedDaysAvailabilityAction
import ir.cyvimex.roommanagement.R
import ir.cyvimex.roommanagement.RoomManagementViewModel
import ir.cyvimex.roommanagement.RoomManagementViewModelAssistedFactory
import kotlinx.coroutines.launch

/**
 * Shows the availability of the days selected on the room management calendar: booked, blocked by
 * the host or available, and lets the host open or close them: Save shows the chosen state as
 * pending and runs ChangeSelectedDaysAvailabilityAction in the screen's view model (the room
 * management graph's, which it shares).
 */
class AvailabilityDialog : BaseDialogFragment() {
    /** Assigned in onCreate; reading it earlier throws. */
    lateinit var viewModelLazy: Lazy<RoomManagementViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is assembled by hand for this dialog; the saved state holder ties the view
        // model lookup to this fragment.
        val appComponent = appComponent(requireContext())
        val savedStateHolder = SavedStateHolder(this)
        val deps = SessionDeps(ModelSwitchingProvider(appComponent, 0), RepositorySwitchingProvider(appComponent, 0))
        val factoryProvider = RoomManagementFactoryProvider(
            savedStateHolder,
            InstanceFactory.create<RoomManagementViewModel.Factory>(RoomManagementViewModelAssistedFactory(deps)),
        )
        // DoubleCheck.lazy builds the view model on the first get() and returns the same instance
        // afterwards, so the composition and the Save click share one view model.
        viewModelLazy = DoubleCheck.lazy<RoomManagementViewModel>(RoomManagementViewModelProvider(savedStateHolder, factoryProvider))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // merely when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState recomposes this content on each uiState emission, so the list
                // follows later overrides and selection changes.
                val state by viewModelLazy.get().uiState.collectAsState()
                // orEmpty turns a missing month list into an empty one, so selectedItems always
                // receives a list.
                val months = state.months.getOrNull().orEmpty()
                @Suppress("UNCHECKED_CAST")
                val selectedDays = state.selection.selectedItems(months) as List<DayEntity<HostRoomDay>>
                AppTheme {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.availability_title))
                        // A date's override, when present, wins over its loaded data, so a change
                        // made through Save shows here before the loaded data changes.
                        selectedDays.forEach { day ->
                            val availability = when ((state.overrides[day.date] ?: day.data).blockedType) {
                                HostRoomDay.BlockedType.Booking -> R.string.availability_booked
                                HostRoomDay.BlockedType.Manual -> R.string.availability_blocked
                                HostRoomDay.BlockedType.NotBlocked -> R.string.availability_available
                            }
                            Text("${day.day}: ${stringResource(availability)}")
                        }
                        // The switch starts on when every selected day is open.
                        val available = remember { mutableStateOf(selectedDays.all { (state.overrides[it.date] ?: it.data).blockedType == HostRoomDay.BlockedType.NotBlocked }) }
                        // The whole row is the toggle target; the Switch gets a null
                        // onCheckedChange so it only draws the state. Its starting value is
                        // remembered without a key, so it is computed once per composition of this
                        // dialog.
                        Row(Modifier.toggleable(available.value) { available.value = it }, verticalAlignment = Alignment.CenterVertically) {
                            Text(stringResource(R.string.availability_open_for_booking), Modifier.weight(1f))
                            Switch(checked = available.value, onCheckedChange = null)
                        }
                        // For example, with days 5 and 6 selected and the switch off, both dates
                        // map to copies of their data with Manual. The map is added with +, so
                        // these entries replace any earlier overrides for the same dates.
                        // selectedDays and months are captured before the selection is cleared and
                        // handed to the action. The job runs in viewModelScope, so it continues
                        // after dismiss.
                        TextButton(onClick = {
                            val viewModel = viewModelLazy.get()
                            val blockedType = if (available.value) HostRoomDay.BlockedType.NotBlocked else HostRoomDay.BlockedType.Manual
                            viewModel.state.value = state.copy(
                                selection = state.selection.cleared(),
                                overrides = state.overrides + selectedDays.associate { it.date to it.data.copy(blockedType = blockedType) },
                                updateAppointment = ConsumableEvent(AvailabilityState.SaveProgress.Pending),
                            )
                            viewModel.viewModelScope.launch { ChangeSelectedDaysAvailabilityAction(viewModel, available.value, selectedDays, months)() }
                            dismiss()
                        }) { Text(stringResource(R.string.availability_save)) }
                        // Close leaves the view model untouched, so the switch choice is dropped.
                        TextButton(onClick = { dismiss() }) { Text(stringResource(R.string.availability_close)) }
                    }
                }
            }
        }
}
