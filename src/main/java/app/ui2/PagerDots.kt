package app.ui2

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerDots(
  pagerState: PagerState,
  modifier: Modifier = Modifier,
  activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
  inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
  itemSize: Dp = 7.dp,
  spacing: Dp = 5.dp,
  maxDots: Int = 5
) {
  // Whole pixels are needed for IntOffset. Each dot position steps by itemSizePx + spacingPx.
  val itemSizePx = with(LocalDensity.current) { itemSize.roundToPx() }
  val spacingPx = with(LocalDensity.current) { spacing.roundToPx() }

  // CenterStart lines up the active dot vertically with the row and starts it at the first dot.
  Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(spacing),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // One modifier instance is shared by all inactive dots.
      val dotModifier = Modifier.size(itemSize).background(inactiveColor, CircleShape)
      // At most maxDots inactive dots are shown.
      repeat(minOf(pagerState.pageCount, maxDots)) {
        Box(dotModifier)
      }
    }
    // The active dot is drawn on top of the row, slightly enlarged.
    Box(
      Modifier
        .offset {
          // The position is clamped to 0..maxDots-1. For example, with current page 2, 7dp dots, 5dp
          // spacing and density 2, the position is 2 and x = 2 * (14 + 10) = 48px. Scaling does
          // not change the layout size, so neighbours stay put.
          val position = pagerState.currentPage.coerceAtMost(maxDots - 1).coerceAtLeast(0)
          IntOffset(x = (itemSizePx + spacingPx) * position, y = 0)
        }
        .size(itemSize)
        .scale(1.3f, 1.3f)
        .background(activeColor, CircleShape)
    )
  }
}
