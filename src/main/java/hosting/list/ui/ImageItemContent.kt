/*
 * Renders one picked image as a 250 dp tall, cropped preview with rounded corners and a trash icon
 * laid over its top end corner. Tapping the icon passes this item's uri to the view model's
 * removeImage. The Box stacks the icon on top of the image, which lets the icon align inside the
 * preview's bounds.
 */
package hosting.list.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.di2.RateAndCommentViewModel
import icons2.TrashIcon
import app.theme.LocalAppColors
import app.ui2.GlideImage
import common.noRippleClickable

/** Selected image preview with a delete icon in its top end corner. */
@Composable
internal fun ImageItemContent(
    uri: Uri,
    modifier: Modifier,
    viewModel: RateAndCommentViewModel
) {
    // Clipping the outer box to the same 6 dp corners keeps the image and the icon badge inside
    // one rounded outline.
    Box(modifier.clip(RoundedCornerShape(6.dp))) {
        // ContentScale.Crop fills the full width and the fixed 250 dp height, cutting off overflow
        // instead of letterboxing. With no content description, screen readers skip the image.
        GlideImage(
            model = uri,
            modifier = Modifier.fillMaxWidth().height(250.dp).clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )
        // The modifier order sets the badge's geometry. The outer 6 dp padding insets the white
        // rounded background from the corner, and size(36.dp) fixes the badge size. The inner
        // padding of 8 dp horizontal and 6 dp vertical leaves the glyph 36−16 = 20 dp wide and
        // 36−12 = 24 dp tall. The click has no ripple.
        Icon(
            imageVector = TrashIcon,
            contentDescription = null,
            modifier = Modifier
                .padding(6.dp)
                .background(Color.White, RoundedCornerShape(6.dp))
                .size(36.dp)
                .padding(horizontal = 8.dp, vertical = 6.dp)
                .align(Alignment.TopEnd)
                .noRippleClickable { viewModel.removeImage(uri) },
            tint = LocalAppColors.current.iconTint,
        )
    }
}
