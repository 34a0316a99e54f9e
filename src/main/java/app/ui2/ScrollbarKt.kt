/*
 * Modifier helpers for lists: one mirrors content horizontally in right-to-left layouts, the other
 * attaches a scrollbar to a LazyListState with fixed settings and theme colors.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.scale

fun Modifier.mirrorInRtl(): Modifier {
    // composed reads LocalLayoutDirection when each element using this modifier is composed, so
    // the flip follows that element's direction.
    return composed {
        if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
            this.scale(-1f, 1f)
        } else {
            this
        }
    }
}

fun Modifier.scrollbar(state: LazyListState): Modifier {
    val alpha = 0.5f
    // The start color is baseColor at half alpha; the end color is trackColor unchanged.
    val startColor = ColorDefaults.baseColor.copy(alpha = alpha)
    val endColor = ColorDefaults.trackColor
    return composed(
        factory = ScrollbarModifierFactory(
            4.dp,
            null,
            4.dp,
            2.dp,
            0.0f,
            1.0f,
            150,
            500,
            1000,
            state,
            true,
            false,
            0,
            false,
            endColor,
            startColor
        )
    )
}
