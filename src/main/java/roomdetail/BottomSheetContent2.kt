/*
 * Composable price sheet body that opens the date range dialog with prices from the room detail,
 * passing dismissal to LaunchReloadPrice with the given scope and sheet.
 */
package roomdetail

import androidx.compose.runtime.Composable
import app.theme.toIntSafe
import app.model.pdp.RoomDetail
import app.datepicker.showDateRangeDialog
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope

class BottomSheetContent2(
    val insets: RoomDetail?,
    val menuKey: CoroutineScope,
    val sheetState: SwipeableState
) {
    @Composable
    operator fun invoke() {
        // A missing detail or base price falls back to toIntSafe(0.0) as Int.
        showDateRangeDialog(
            price = insets?.price?.basePrice?.toInt() ?: toIntSafe(0.0).toInt(),
            // Discounted price only when it is above zero, otherwise the base price
            mainPrice = (insets?.price?.afterDiscount?.takeIf { it > 0u }
                ?: insets?.price?.basePrice)?.toInt() ?: toIntSafe(0.0).toInt(),
            onDismiss = LaunchReloadPrice(menuKey, sheetState)
        )
    }
}
