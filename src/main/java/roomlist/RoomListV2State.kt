package roomlist

import app.common.result.PagedState
import app.model.AppSettings
import config.RemoteConfig.RoomRegistrationType
import app.model.HostRoom
import app.tabs.ui.TabItemData

/**
 * useRoomRegistrationV4 is null until getRoomRegistrationVersionType receives its first emission from preferences;
 * hasRegisteredRoomBefore is null until the has-room check answers.
 */
data class RoomListV2State(
    val rooms: PagedState<HostRoom> = PagedState.InitialState(RoomIdProperty2.ROOM_ID),
    val hasRegisteredRoomBefore: Boolean? = null,
    val hasPerformedInitialTabSelection: Boolean = false,
    val showHostEssentialBottomSheet: Boolean = false,
    val useRoomRegistrationV4: AppSettings.RegistrationMode? = null,
    val topTabs: List<TabItemData> = RoomTabs.TABS,
) {
    /** The add button shows once the host has a room (before, the empty list offers the registration). */
    val showAddRoomButton: Boolean get() = hasRegisteredRoomBefore == true

    /** How the add button registers a room: in the app or on the site, as the app's settings say. */
    val roomRegistrationType: RoomRegistrationType?
        get() = when (useRoomRegistrationV4) {
            AppSettings.RegistrationMode.NewBradaDorInApp -> RoomRegistrationType.NewBradaDor
            AppSettings.RegistrationMode.NewBradaDorOnWebView -> RoomRegistrationType.NewBradaDorOnWebView
            null -> null
        }
}
