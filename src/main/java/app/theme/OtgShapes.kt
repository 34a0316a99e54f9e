/*
 * Holds four rounded shapes; the Int given to RoundedCornerShape is a percent of the shape's size,
 * not dp.
 */
package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape

data class OtgShapes(
    val small: CornerBasedShape = RoundedCornerShape(4),
    val medium: CornerBasedShape = RoundedCornerShape(6),
    val normal: CornerBasedShape = RoundedCornerShape(8),
    val large: CornerBasedShape = RoundedCornerShape(12)
)
