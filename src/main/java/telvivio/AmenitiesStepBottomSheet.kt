/*
 * Shows dialog content in a column whose close button collapses the given swipeable sheet from the
 * host coroutine scope.
 */
package telvivio

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.otg.DialogContent
import app.ui2.SwipeableState as BaseSwipeableState
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.AmenitiesStepBottomSheet(
    host: CoroutineScope,
    key: BaseSwipeableState
) {
    // Kept per host and sheet, so the same close callback is reused until either one changes.
    val onClick = remember(host, key) {
        AmenitiesStepLaunchAction(
            host = host,
            key = key
        )
    }
    DialogContent(onCloseClick = onClick)
}
