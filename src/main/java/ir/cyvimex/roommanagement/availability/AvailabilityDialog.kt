package ir.cyvimex.roommanagement.availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
import ir.cyvimex.roommanagement.R
import ir.cyvimex.roommanagement.RoomManagementViewModel
import ir.cyvimex.roommanagement.RoomManagementViewModelAssistedFactory

/**
 * Shows the availability of the days selected on the room management calendar: booked, blocked by
 * the host or available. It shares the screen's view model (the room management graph's).
 */
class AvailabilityDialog : BaseDialogFragment() {
    /** Assigned in onCreate; reading it earlier throws. */
    lateinit var viewModelLazy: Lazy<RoomManagementViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = appComponent(requireContext())
        val savedStateHolder = SavedStateHolder(this)
        val deps = SessionDeps(ModelSwitchingProvider(appComponent, 0), RepositorySwitchingProvider(appComponent, 0))
        val factoryProvider = RoomManagementFactoryProvider(
            savedStateHolder,
            InstanceFactory.create<RoomManagementViewModel.Factory>(RoomManagementViewModelAssistedFactory(deps)),
        )
        viewModelLazy = DoubleCheck.lazy<RoomManagementViewModel>(RoomManagementViewModelProvider(savedStateHolder, factoryProvider))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModelLazy.get().uiState.collectAsState()
                val months = state.months.getOrNull().orEmpty()
                @Suppress("UNCHECKED_CAST")
                val selectedDays = state.selection.selectedItems(months) as List<DayEntity<HostRoomDay>>
                AppTheme {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.availability_title))
                        selectedDays.forEach { day ->
                            val availability = when ((state.overrides[day.date] ?: day.data).blockedType) {
                                HostRoomDay.BlockedType.Booking -> R.string.availability_booked
                                HostRoomDay.BlockedType.Manual -> R.string.availability_blocked
                                HostRoomDay.BlockedType.NotBlocked -> R.string.availability_available
                            }
                            Text("${day.day}: ${stringResource(availability)}")
                        }
                        TextButton(onClick = { dismiss() }) { Text(stringResource(R.string.availability_close)) }
                    }
                }
            }
        }
}
