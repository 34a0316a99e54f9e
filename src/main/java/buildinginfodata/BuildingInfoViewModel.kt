package buildinginfodata

import androidx.lifecycle.ViewModel
import app.common.result.AppError
import app.common.result.ConsumableEvent
import core.Resource
import hostroom.HostRoomInfo
import ir.cyvimex.bradador.v3.buildinginfo.BuildingInfoFragment
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Written (it stands nowhere): the building information step of the room registration
 * (`bradador/v3`): the option chosen for each of the three keys (12000 size, 12001 lobby, 12002
 * WC, as the fragment's picker names them); [onSave] completes the step.
 */
data class BuildingInfoState(
    val info: Resource<HostRoomInfo> = Resource.Success(HostRoomInfo()),
    val errorEvent: ConsumableEvent<AppError>? = null,
    val navigateEvent: ConsumableEvent<Unit>? = null,
    val shouldShowMessage: Boolean = false,
)

class BuildingInfoViewModel : ViewModel() {
    private val _state = MutableStateFlow(BuildingInfoState())
    val state: StateFlow<BuildingInfoState> = _state

    fun onOptionSelected(key: Long, option: HostRoomInfo.Option) = _state.update { state ->
        val info = state.info.dataOrNull() ?: HostRoomInfo()
        val changed = when (key) {
            12000L -> info.copy(size = option)
            12001L -> info.copy(lobby = option)
            12002L -> info.copy(wC = option)
            else -> error("unexpected key=$key")
        }
        state.copy(info = Resource.Success(changed))
    }

    fun onSave() = _state.update { it.copy(navigateEvent = ConsumableEvent(Unit), shouldShowMessage = true) }
}

/** The option's label. */
val HostRoomInfo.Option.titleId: Int
    get() = when (this) {
        HostRoomInfo.Option.NONE -> R.string.s31_f4_option_none
        HostRoomInfo.Option.PRIVATE -> R.string.s31_f4_option_private
        HostRoomInfo.Option.SHARED -> R.string.s31_f4_option_shared
    }

/** The picker's choice: hands the chosen option of [key] to the fragment's view model. */
class OptionSelectedListener(
    private val options: Array<HostRoomInfo.Option>,
    private val key: Long,
    private val fragment: BuildingInfoFragment,
) : (Int) -> Unit {
    override fun invoke(index: Int) = fragment.viewModel.onOptionSelected(key, options[index])
}
