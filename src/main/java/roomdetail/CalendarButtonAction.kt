/*
 * Decides what the calendar button does from the room's nightly comment and the chosen dates: open
 * the sheet, reserve, or scroll to the calendar.
 */
package roomdetail

import androidx.compose.runtime.State
import app.model.pdp.RoomDetail
import app.model2.RoomSection
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CalendarButtonAction(
    private val request: RoomDetail?,
    private val scope: CoroutineScope,
    private val navigator: RoomDetailV2ViewModel,
    private val stateHolder: State<RoomDetailV2State>,
    private val viewModel: SwipeableState,
) : () -> Unit {
    override fun invoke() {
        // True only when request, price and a non-blank nightlyComment all exist; a null request
        // gives false.
        val isNightly = request?.price?.nightlyComment.isNullOrBlank().not()
        // With a nightly comment and no dates chosen yet, the sheet is opened instead
        if (isNightly && stateHolder.value.dateSelection.rangeStart() == null && stateHolder.value.dateSelection.rangeEnd() == null) {
            // expand suspends, so it is launched in scope and the click returns at once.
            scope.launch {
                viewModel.expand()
            }
            return
        }
        // Both ends must be set: with a nightly comment and only a start chosen, the sheet is
        // skipped and this is false, so the screen scrolls to the calendar.
        val hasSelectedDate =
            stateHolder.value.dateSelection.rangeStart() != null && stateHolder.value.dateSelection.rangeEnd() != null
        if (hasSelectedDate) {
            navigator.onEvent(RoomDetailEvent.Reserve)
        } else {
            navigator.onEvent(RoomDetailEvent.ScrollToSection(RoomSection.RoomCalendar))
        }
    }
}
