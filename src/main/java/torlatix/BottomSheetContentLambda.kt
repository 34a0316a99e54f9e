/*
 * Provides bottom-sheet content that shows the prompt screen. When that screen asks to collapse,
 * it launches viewModel.collapse() in the supplied coroutine scope.
 */
package torlatix

import D.u_2
import prompt.PromptScreen
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable

class BottomSheetContentLambda(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState
) : @Composable u_2.() -> Unit {

    @Composable
    override fun invoke(bottomSheetScope: u_2) {
        PromptScreen(
            onCollapseBottomSheet = {
                scope.launch {
                    viewModel.collapse()
                }
            }
        )
    }

}
