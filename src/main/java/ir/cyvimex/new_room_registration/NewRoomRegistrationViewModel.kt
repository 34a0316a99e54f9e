/*
 * Keeps a room registration screen's state in one StateFlow that two separate loads fill in.
 * Construction starts the room detail load when args give a room id and always starts the
 * attribute load. For an existing room it also copies edit and date flags from the user info. Each
 * load marks its field Loading, then sets it to Ok or Error when the call returns.
 */
package ir.cyvimex.new_room_registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.Args
import holder.SourceHolder as GetRoomAttributesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.common.result.Result
import app.common.result.Result2
import app.domain.wrapper.RepositoryHolder as GetRoomDetailByIdUseCase
import app.bradador.NewRoomRegistrationState
import app.network.UserInfoProvider

class NewRoomRegistrationViewModel(
    private val getRoomAttributesUseCase: GetRoomAttributesUseCase,
    private val getRoomDetailByIdUseCase: GetRoomDetailByIdUseCase,
    userInfoProvider: UserInfoProvider,
    args: Args,
) : ViewModel() {

    /**
     * This is the screen's only state. Every change replaces the whole value with a copy, so
     * collectors see each step.
     */
    val roomState = MutableStateFlow(NewRoomRegistrationState())
    init {
        with(args) {
            roomId?.let {
                roomState.value = roomState.value.copy(roomId = it)
                fetchRoomDetails(it)
            }
            fetchAllAttributes()
            with(userInfoProvider) {
                // The flags below are set only when roomId is non-null, so a new room gets
                // neither.
                if (roomId != null) {
                    userInfo?.allowRoomEdit?.let {
                       // A null isActive counts as inactive, so only an active room whose user may
                       // not edit it is restricted. If allowRoomEdit is null the flag is left as
                       // it is.
                       roomState.value = roomState.value.copy(isRoomEditRestricted = args.isActive == true && !it)
                    }
                    userInfo?.nextNormalDay?.let {
                        roomState.value = roomState.value.copy(nextOffPeakDate = it)
                    }
                }
            }
        }
    }

    fun fetchAllAttributes(): Unit = with(roomState) {
        // Loading is set before the coroutine starts, so the UI sees it at once. The state is read
        // again after the call returns, so fields the other load changed in the meantime, such as
        // roomDetail, are kept.
        value = value.copy(allAttributes = Result2.Loading())
        viewModelScope.launch {
            when (val result = getRoomAttributesUseCase.source.getAttributes()) {
                is Result.Success -> {
                    value = value.copy(allAttributes = Result2.Ok(result.value))
                }

                is Result.Failure -> {
                    value = value.copy(allAttributes = Result2.Error(result.error))
                }
            }
        }
    }

    fun fetchRoomDetails(roomId: Long?): Unit = with(roomState) {
        // A null id returns at once and leaves the state unchanged.
        roomId ?: return@with
        // The roomId is stored along with Loading, so calling again with another id switches the
        // screen to that room.
        value = value.copy(roomId = roomId, roomDetail = Result2.Loading())
        viewModelScope.launch {
            when (val result = getRoomDetailByIdUseCase.repository.getRoomDetail(roomId)) {
                is Result.Success -> {
                    value = value.copy(roomDetail = Result2.Ok(result.value))
                }

                is Result.Failure -> {
                    value = value.copy(roomDetail = Result2.Error(result.error))
                }
            }
        }
    }

    interface ViewModelFactory {
        fun create(args: Args): NewRoomRegistrationViewModel
    }
}
