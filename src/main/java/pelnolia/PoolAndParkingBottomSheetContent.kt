/*
 * Shows a close header. Because collapse suspends and a click handler cannot, each click launches
 * the sheet's collapse in the given scope.
 */
package pelnolia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.preview.CloseDialog
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ColumnScope.PoolAndParkingBottomSheetContent(
    scope: CoroutineScope,
    sheetState: SwipeableState
) {
    CloseDialog(
        label = stringResource(2131886955),
        onCloseClick = {
            scope.launch { sheetState.collapse() }
        }
    )
}
