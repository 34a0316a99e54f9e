package roomdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.attributes.showAttributesSheet
import app.ui2.BottomSheetController
import app.ui2.BottomSheetScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class BottomSheetContent(
    private val scope: CoroutineScope,
    private val viewModel: BottomSheetController,
    private val stateHolder: State<RoomDetailV2State>,
) : BottomSheetScope.(Composer, Int) -> Unit {
    override fun invoke(p1: BottomSheetScope, p2: Composer, p3: Int) {
        // Emits the sheet unless p3's masked bits equal 0b10000 and the composer is skipping.
        if (p3 and 0b10001 != 0b10000 || !p2.skipping) {
            showAttributesSheet(
                modifier = Modifier.padding(horizontal = defaultPadding),
                categorizedAttributes = stateHolder.value.allAttributes,
                onDismiss = {
                    scope.launch { viewModel.collapse() }
                },
            )
        } else {
            // Keeps the previously composed content for this group.
            p2.skipToGroupEnd()
        }
    }
}
