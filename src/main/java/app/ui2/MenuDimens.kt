package app.ui2

import foundation.PaddingValuesImpl

/**
 * Fixed sizes shared by the menu layouts, set once when the object initializes.
 */
object MenuDimens {
    @JvmField
    val LargeIconSize: Float = 40f

    @JvmField
    val SmallIconSize: Float = 32f

    init {
        androidx.compose.foundation.layout.f_2.a(0.0f, 0.0f, 3)
    }

    @JvmField
    val contentPadding: PaddingValuesImpl = PaddingValuesImpl(8f, 4f, 8f, 4f)

    @JvmField
    val ItemHeight: Float = 43f

    @JvmField
    val ItemIconSize: Float = 30f

    @JvmField
    val MenuSpacing: Float = 16f

    @JvmField
    val MenuDividerSpacing: Float = 4f
}
