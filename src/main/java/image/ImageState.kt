/*
 * Image states that also act as plugin renderers. Each render call draws the stored source through
 * ImageContent, copying alignment, content scale, content description, color filter and alpha from
 * the given options. When the source is null, nothing is drawn.
 */
package image

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import imagecomponents.ImageContent
import imageoptions.ImageOptions
import imageplugin.ImagePlugin

/**
 * Loading and failure image states that draw their [source] when one is set.
 */
sealed class ImageState {
    data class Loading(val source: Any?) : ImageState(), ImagePlugin.LoadingRenderer {
        @Composable
        override fun render(
            modifier: Modifier,
            imageOptions: ImageOptions,
            content: g0.a_2
        ): Loading = apply {
            // A null source emits nothing, yet the state itself is still returned through apply.
            if (source != null) {
                ImageContent(
                    source = source,
                    modifier = modifier,
                    alignment = imageOptions.alignment,
                    contentScale = imageOptions.contentScale,
                    contentDescription = imageOptions.contentDescription,
                    colorFilter = imageOptions.colorFilter,
                    alpha = imageOptions.alpha,
                )
            }
        }
    }

    /**
     * Draws the same way as Loading, but its render takes no content argument.
     */
    data class Failure(val source: Any?) : ImageState(), ImagePlugin.FailureRenderer {
        @Composable
        override fun render(
            modifier: Modifier,
            imageOptions: ImageOptions
        ): Failure = apply {
            // The same null check applies, so a missing failure source leaves the slot empty.
            if (source != null) {
                ImageContent(
                    source = source,
                    modifier = modifier,
                    alignment = imageOptions.alignment,
                    contentScale = imageOptions.contentScale,
                    contentDescription = imageOptions.contentDescription,
                    colorFilter = imageOptions.colorFilter,
                    alpha = imageOptions.alpha,
                )
            }
        }
    }
}
