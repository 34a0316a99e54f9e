/*
 * Shows remote images through an ImageView hosted in Compose, and offers a clickable modifier
 * without a ripple. On each recomposition, update maps the Compose scale to an ImageView scale
 * type, and the view's tag holds the last URL loaded.
 */
package common

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide

/**
 * Shows the image at [url], loaded by Glide into an ImageView scaled as [contentScale] says.
 */
@Composable
fun RemoteImage(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop
) {
    AndroidView(
        factory = { context -> ImageView(context) },
        modifier = modifier,
        update = { view ->
            view.scaleType = when (contentScale) {
                // Fit and Inside both become FIT_CENTER; any other scale, such as Crop, becomes
                // CENTER_CROP.
                ContentScale.Fit, ContentScale.Inside -> ImageView.ScaleType.FIT_CENTER
                ContentScale.FillBounds -> ImageView.ScaleType.FIT_XY
                else -> ImageView.ScaleType.CENTER_CROP
            }
            if (view.tag != url) {
                // The tag is set first, so a recomposition with an unchanged URL starts no new
                // Glide load.
                view.tag = url
                Glide.with(view).load(url).into(view)
            }
        }
    )
}

/**
 * Clickable without the ripple indication.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}
