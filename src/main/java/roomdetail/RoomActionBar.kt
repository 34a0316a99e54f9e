package roomdetail

import androidx.compose.runtime.Composer
import app.model.pdp.RoomDetail
import app.model2.RoomSection
import app.ui.components3.DateChoiceDialog
import app.ui2.BottomSheetController
import app.ui2.BottomSheetScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RoomActionBar(
    private val request: RoomDetail?,
    private val navigator: RoomDetailV2ViewModel,
    private val scope: CoroutineScope,
    private val viewModel: BottomSheetController,
) : BottomSheetScope.(Composer, Int) -> Unit {
    override fun invoke(p1: BottomSheetScope, p2: Composer, p3: Int) {
        if (p3 and 0b10001 != 0b10000 || !p2.skipping) {
            val nightlyComment = request?.price?.nightlyComment.orEmpty()
            app.ui.components3.DateChoiceDialog(
                onOpenCalendar = {
                    navigator.onEvent(RoomDetailEvent.SelectToday(true))
                    navigator.onEvent(RoomDetailEvent.ScrollToSection(RoomSection.RoomCalendar))
                },
                onOpenCalendarOnly = { navigator.onEvent(RoomDetailEvent.ScrollToSection(RoomSection.RoomCalendar)) },
                onRefresh = { scope.launch { viewModel.collapse() } },
            )
        } else {
            p2.skipToGroupEnd()
        }
    }
}
