/*
 * Renders the room's attribute sheet from the current RoomDetailV2State, padded by defaultPadding,
 * and collapses the swipeable sheet when it is closed.
 */
package roomdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.attributes.showAttributesSheet
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The sheet of all the room's attributes; its close button collapses the sheet. */
internal class BottomSheetContent(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
    private val stateHolder: State<RoomDetailV2State>,
) {
    @Composable
    operator fun invoke() {
        // Reading stateHolder.value during composition makes the sheet recompose when the room
        // state changes; collapse suspends, so the close click launches it in scope.
        showAttributesSheet(
            modifier = Modifier.padding(horizontal = defaultPadding),
            allAttributes = stateHolder.value.allAttributes,
            onCloseClick = {
                scope.launch { viewModel.collapse() }
            },
        )
    }
}
