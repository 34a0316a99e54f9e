/*
 * Draws an arrow icon in a bordered, rounded box. Tapping it launches AwaitSearchJob in the given
 * scope, which scrolls the list back to its first item. Because it extends
 * AnimatedVisibilityScope, it can only be used inside AnimatedVisibility content.
 */
package ir.cyvimex.search.result

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import icons2.ArrowsUpIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.LocalAppColors as OtgColors
import app.theme.OtgShapesHolder as OtgShapes

@Composable
fun AnimatedVisibilityScope.SearchAnimatedVisibility(
    scope: CoroutineScope,
    pagingViewModel: LazyListState,
) {
    // Border and background fill the whole 36 dp box. The padding then leaves 32 dp by 24 dp (36 −
    // 2×2, 36 − 2×6) for the icon, which is tinted with the primary colour.
    Icon(
        ArrowsUpIcon,
        null,
        Modifier
            .border(1.dp, OtgColors.current.outline, OtgShapes.current.medium)
            .background(OtgColors.current.surface, OtgShapes.current.medium)
            .size(36.dp)
            .padding(horizontal = 2.dp, vertical = 6.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // indication is null, so a tap shows no ripple. The interaction source is
                // remembered across recompositions. The scroll suspends, so it is launched in
                // scope.
                scope.launch {
                    AwaitSearchJob(pagingViewModel).run()
                }
            },
        OtgColors.current.primary,
    )
}
