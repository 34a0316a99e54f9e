/*
 * Renders a vertical stack of tag chips, one per ImageTag, each showing the tag's icon loaded
 * through GlideImage beside its name on a rounded, semi-transparent surface. The caller's modifier
 * applies only to the outer column, while each chip's spacing, padding and height are fixed here.
 */
package app.dictionary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.pdp.ImageTag
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.ThemeDefaults
import app.ui2.GlideImage
import kotlinx.collections.immutable.ImmutableList

@Composable
fun TagList(
    modifier: Modifier,
    tags: ImmutableList<ImageTag>
) {
    Column(modifier = modifier) {
        // With each chip's 6 dp bottom padding, this top gap keeps chips 6 dp apart and leaves 6
        // dp above the first and below the last.
        Spacer(Modifier.height(6.dp))
        // The index is ignored, and an empty list leaves only the top spacer. The modifier order
        // matters: the bottom padding sits outside the clipped background, the 4 dp padding sits
        // inside it, and the 20 dp height applies to the content inside that padding, so each chip
        // is 28 dp tall.
        tags.forEachIndexed { _, tag ->
            Row(
                modifier = Modifier
                    .padding(bottom = 6.dp)
                    .clip(LocalOtgShapes.current.small)
                    .background(LocalOtgColors.current.surface.copy(alpha = 0.7f), RectangleShape)
                    .padding(4.dp)
                    .height(20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon's width is fixed at 16 dp, and its height follows the image.
                GlideImage(model = tag.icon, modifier = Modifier.wrapContentHeight().width(16.dp))
                Spacer(Modifier.width(6.dp))
                // A null name shows as empty text beside the icon.
                Text(
                    text = tag.name ?: "",
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = ThemeDefaults.LocalTypography.current.captionSm
                )
            }
        }
    }
}
