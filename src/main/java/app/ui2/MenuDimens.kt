/*
 * Holds fixed menu measurements as JVM static fields. Icon, item and spacing sizes are plain
 * floats, and the content padding is 8 dp horizontally and 4 dp vertically.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object MenuDimens {
    @JvmField
    val LargeIconSize: Float = 40f

    @JvmField
    val SmallIconSize: Float = 32f

    @JvmField
    val contentPadding: PaddingValues = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp)

    @JvmField
    val ItemHeight: Float = 43f

    @JvmField
    val ItemIconSize: Float = 30f

    @JvmField
    val MenuSpacing: Float = 16f

    @JvmField
    val MenuDividerSpacing: Float = 4f
}
