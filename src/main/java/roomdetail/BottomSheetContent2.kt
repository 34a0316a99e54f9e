package roomdetail

import androidx.compose.runtime.Composable
import design.toIntSafe
import app.model.pdp.RoomDetail
import dialog.showDateRangeDialog
import sheet.BottomSheetState

class BottomSheetContent2(
    val insets: RoomDetail?,
    val menuKey: Bg.c_2,
    val sheetState: BottomSheetState
) {
    @Composable
    operator fun invoke(scope: D.u_2) {
        // A missing room or price makes both values fall back to zero. Dismissal goes to
        // DismissSheetAction with this sheet's state.
        showDateRangeDialog(
            selectedStart = insets?.price?.basePrice ?: 0.0.toIntSafe(),
            // Discounted price only when it is above zero, otherwise the base price
            selectedEnd = insets?.price?.afterDiscount?.takeIf { it > 0 }
                ?: insets?.price?.basePrice ?: 0.0.toIntSafe(),
            onDismiss = DismissSheetAction(menuKey, sheetState)
        )
    }
}
