/*
 * Builds the "More" quick-access entry with a localized label, no subtitle, and a 32-dp icon of
 * three dots. The icon is stored in moreIconCache the first time it is built. Later compositions
 * reuse that cached vector and do not rebuild it.
 */
package app.booking.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.icons.moreIconCache
import ir.cyvimex.app.R

/** “更多”条目：三点图标首次使用时构建并缓存 */
fun MoreItemContent(
    onMoreClick: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    QuickAccessButton(
        text = stringResource(R.string.btn_more),
        subtitle = null,
        icon = moreIconCache ?: ImageVector.Builder(
            name = "More",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f,
        ).apply {
            // Each dot is a circle of radius 3. moveToRelative shifts from the centre (8,16) to
            // (5,16), then two half-arcs go to (11,16) and back, closing the circle.
            path(fill = SolidColor(Color(0xFF48484E))) {
                moveTo(8f, 16f)
                moveToRelative(-3f, 0f)
                arcToRelative(3f, 3f, 0f, true, true, 6f, 0f)
                arcToRelative(3f, 3f, 0f, true, true, -6f, 0f)
            }
            // The middle dot is centred at 16, halfway across the 32-unit viewport. It uses a
            // different fill colour from the two outer dots at 8 and 24.
            path(fill = SolidColor(Color(0xFFF03E58))) {
                moveTo(16f, 16f)
                moveToRelative(-3f, 0f)
                arcToRelative(3f, 3f, 0f, true, true, 6f, 0f)
                arcToRelative(3f, 3f, 0f, true, true, -6f, 0f)
            }
            path(fill = SolidColor(Color(0xFF48484E))) {
                moveTo(24f, 16f)
                moveToRelative(-3f, 0f)
                arcToRelative(3f, 3f, 0f, true, true, 6f, 0f)
                arcToRelative(3f, 3f, 0f, true, true, -6f, 0f)
            }
        }.build().also { moreIconCache = it },
        onClick = { onMoreClick() },
    )
}
