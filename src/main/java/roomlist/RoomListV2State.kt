package roomlist

import app.common.result.PagedState
import app.model.AppSettings
import app.model.HostRoom
import app.tabs.ui.TabItemData

/**
 * Null until getBradaDorVersionType receives its first emission from preferences.
 */
data class RoomListV2State(
    val rooms: PagedState<HostRoom> = PagedState.InitialState(RoomIdProperty),
    val hasRegisteredRoomBefore: Boolean = false,
    val hasPerformedInitialTabSelection: Boolean = false,
    val showHostEssentialBottomSheet: Boolean = false,
    val useBradaDorV4: AppSettings.BradaDorVersion? = null,
    val topTabs: List<TabItemData> = RoomTabs.TABS,
)
