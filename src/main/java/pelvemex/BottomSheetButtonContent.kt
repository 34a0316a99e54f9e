/*
 * Renders a bottom-sheet button labeled with the dont_change_location string. Tapping it launches
 * a coroutine on the given scope, and that coroutine collapses the sheet through
 * LaunchTertiaryAction and RunTertiaryAction.
 */
package pelvemex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui2.BottomSheetController
import kotlinx.coroutines.CoroutineScope
import D.u_2
import geographical.selectlocation.BottomSheetButton

class BottomSheetButtonContent(
    val scope: CoroutineScope,
    val controller: BottomSheetController
) {
    @Composable
    operator fun invoke(sheetScope: u_2) {
        val buttonText = stringResource(R.string.dont_change_location)
        // Keyed on scope and controller, so the same callback instance survives recomposition
        // until either of them changes.
        val callback = remember(scope, controller) {
            LaunchTertiaryAction(scope, controller)
        }
        BottomSheetButton(
            onClick = callback,
            text = buttonText
        )
    }
}
