/*
 * Shows a close-dialog screen whose close request, through LaunchEffectAction, launches a collapse
 * of the given sheet state in the given scope.
 */
package jalvora

import D.u_2
import androidx.compose.runtime.Composable
import designsystem.BottomSheetController
import app.ui.compose.CloseDialogScreen
import kotlinx.coroutines.CoroutineScope

class BottomSheetContent(private val scope: CoroutineScope, private val repository: BottomSheetController){
    @Composable
    operator fun invoke(modifier: u_2){
        val onRequestClose: () -> Unit = LaunchEffectAction(scope, repository)
        CloseDialogScreen(onRequestClose=onRequestClose)
    }
}
