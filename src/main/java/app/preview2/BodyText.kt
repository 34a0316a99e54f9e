/*
 * Treats the content string as an image source for GlideImage, drawing it across the full given
 * width and scaled to fill its height.
 */
package app.preview2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui2.GlideImage

@Composable
fun BodyText(modifier: Modifier, content: String) {
    GlideImage(
        model = content,
        modifier = modifier.fillMaxWidth(1.0f),
        contentScale = ContentScale.FillHeight,
    )
}
