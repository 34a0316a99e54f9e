package roomdetail

import androidx.compose.runtime.Composable
import app.model.pdp.RoomDetail
import app.model2.RoomSection
import app.ui.components3.DateChoiceDialog
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The nightly stay's sheet: its message, "from today" (picks today and shows the calendar) and
 * "pick dates" (shows the calendar); either choice collapses the sheet.
 */
internal class RoomActionBar(
    private val request: RoomDetail?,
    private val navigator: RoomDetailV2ViewModel,
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) {
    @Composable
    operator fun invoke() {
        val nightlyComment = request?.price?.nightlyComment.orEmpty()
        app.ui.components3.DateChoiceDialog(
            html = nightlyComment,
            chooseNowCallback = {
                navigator.onEvent(RoomDetailEvent.SelectToday(true))
                navigator.onEvent(RoomDetailEvent.ScrollToSection(RoomSection.RoomCalendar))
            },
            chooseDateCallback = { navigator.onEvent(RoomDetailEvent.ScrollToSection(RoomSection.RoomCalendar)) },
            dismiss = { scope.launch { viewModel.collapse() } },
        )
    }
}
