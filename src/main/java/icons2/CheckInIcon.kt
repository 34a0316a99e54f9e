package icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Placeholder art, written for app/checkout/BookingDates, which names it: the check-in field's icon
 * (a solid square; the check-out field has its own icon, CheckOutIcon).
 */
object CheckInIcon {
    val CheckInIcon: ImageVector by lazy {
        ImageVector.Builder("CheckIn", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(4f, 4f)
                horizontalLineTo(20f)
                verticalLineTo(20f)
                horizontalLineTo(4f)
                close()
            }
        }.build()
    }
}
