/*
 * Lists the events the room detail screen can send: calendar day selection and clearing, tab and
 * section scrolling, adding and removing favorites, loading, refreshing, navigating back and
 * reserving.
 */
package roomdetail

import app.calendar.CellPosition
import app.model2.RoomSection
import app.model2.TopSection

internal sealed class RoomDetailEvent {
    data class SelectDayInCalendar(val dayIndices: CellPosition) : RoomDetailEvent()
    data class OnTabItemClick(val tabItem: TopSection) : RoomDetailEvent()
    data class ScrollToSection(val section: RoomSection) : RoomDetailEvent()
    /**
     * Carries the section type as a plain string rather than a RoomSection.
     */
    data class UpdateSelectedTabItemBasedOnListScrollState(val sectionType: String) : RoomDetailEvent()
    data class AddRoomToFavorites(val roomId: Long?) : RoomDetailEvent()
    data class SelectToday(val isChecked: Boolean) : RoomDetailEvent()
    object ClearCalendarSelection : RoomDetailEvent()
    object LoadRoomDetail : RoomDetailEvent()
    object NavigateBack : RoomDetailEvent()
    object Refresh : RoomDetailEvent()
    object RemoveRoomFromFavorites : RoomDetailEvent()
    /** Book: both dates are picked. */
    object Reserve : RoomDetailEvent()
    /**
     * Without an argument the index defaults to zero.
     */
    data class ScrollToSectionWithItemIndex(val itemIndex: Int = 0) : RoomDetailEvent()
}
