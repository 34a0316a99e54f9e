package pelnolia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.profile.name.SettingsDialog
import app.ui2.BottomSheetController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ColumnScope.PoolAndParkingBottomSheetContent(
    scope: CoroutineScope,
    sheetState: BottomSheetController
) {
    // The callback launches collapse in the given scope, so it runs outside composition.
    SettingsDialog(
        title = stringResource(2131886955),
        showMessage = {
            scope.launch { sheetState.collapse() }
        }
    )
}
