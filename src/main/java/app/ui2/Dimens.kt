package app.ui2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Global UI dimension constants.
 */
object Dimens {

    /** Default padding for general UI spacing */
    val defaultPadding: Dp = 16.dp

    /** The size of an icon button (the room card's favourite button). */
    val iconButtonSize: Dp = 40.dp
}
