// Stand-in: com.github.skydoves:landscapist-glide is served here in no versions that go together (see README); this holds
// only what the app calls of it.
package com.skydoves.landscapist.glide

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.ImageComponent
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin

/**
 * Loads imageModel() through the request builder and draws it with imageOptions; until then the
 * Loading placeholder of component shows, and after a failure its Failure placeholder.
 */
@Composable
fun GlideImage(
    imageModel: () -> Any?,
    modifier: Modifier = Modifier,
    requestBuilder: @Composable () -> RequestBuilder<Any>,
    component: ImageComponent = ImageComponent(),
    imageOptions: ImageOptions = ImageOptions(),
) {
    val context = LocalContext.current
    val builder = requestBuilder()
    val model = imageModel()
    var image by remember(model) { mutableStateOf<ImageBitmap?>(null) }
    var failed by remember(model) { mutableStateOf(false) }
    DisposableEffect(model, builder) {
        val target = object : CustomTarget<Any>() {
            override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
                image = when (resource) {
                    is Bitmap -> resource.asImageBitmap()
                    is BitmapDrawable -> resource.bitmap.asImageBitmap()
                    is Drawable -> resource.toBitmap().asImageBitmap()
                    else -> null
                }
                failed = image == null
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                failed = true
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        builder.load(model).into(target)
        onDispose { runCatching { Glide.with(context).clear(target) } }
    }
    Box(modifier) {
        val loaded = image
        when {
            loaded != null -> Image(
                loaded, imageOptions.contentDescription, alignment = imageOptions.alignment,
                contentScale = imageOptions.contentScale, colorFilter = imageOptions.colorFilter,
            )
            // Only the last Loading or Failure placeholder plugin in the component is drawn and
            // every other plugin is ignored in this stub, unlike landscapist, whose ImageComponent
            // runs all of its plugins.
            failed -> Placeholder(component.plugins.filterIsInstance<PlaceholderPlugin.Failure>().lastOrNull(), imageOptions)
            else -> Placeholder(component.plugins.filterIsInstance<PlaceholderPlugin.Loading>().lastOrNull(), imageOptions)
        }
    }
}

@Composable
private fun Placeholder(plugin: PlaceholderPlugin?, options: ImageOptions) {
    when (val source = plugin?.source) {
        is ImageBitmap -> Image(source, options.contentDescription, alignment = options.alignment, contentScale = options.contentScale)
        is ImageVector -> Image(source, options.contentDescription, alignment = options.alignment, contentScale = options.contentScale)
        is Painter -> Image(source, options.contentDescription, alignment = options.alignment, contentScale = options.contentScale)
        is Int -> Image(painterResource(source), options.contentDescription, alignment = options.alignment, contentScale = options.contentScale)
        else -> Unit
    }
}
