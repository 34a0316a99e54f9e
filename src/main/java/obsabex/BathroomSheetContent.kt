/*
 * Shows the bathroom information page inside a column. Its close action launches a collapse of the
 * swipeable sheet in the given scope, and that action is remembered per scope and state pair.
 */
package obsabex

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.BathroomSheetContent(
    scope: CoroutineScope,
    state: SwipeableState
) {
    PageScreen(
        title = stringResource(R.string.bathroom_informstion),
        onClose = remember(scope, state) { SubmitBathroomAction(scope, state) }
    )
}
