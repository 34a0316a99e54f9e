/*
 * Adapts Landscapist's GlideImage to a simpler signature that takes a plain model, placeholder and
 * error images, and the usual display options.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import com.bumptech.glide.Glide
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin

/**
 * Loads [model] with Glide, showing [placeholder] while loading and [error] when loading fails.
 */
@Composable
fun GlideImage(
  model: Any?,
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Crop,
  contentDescription: String? = null,
  colorFilter: ColorFilter? = null,
  placeholder: Any? = null,
  error: Any? = null
) {
  val view = LocalView.current
  // Remembered per host View, so recompositions reuse one builder. Glide.with(view) ties requests
  // to the lifecycle that view belongs to, and as(Any::class.java) leaves the decoded type open.
  val requestBuilder = remember(view) { Glide.with(view).`as`(Any::class.java) }
  // The model and the builder are passed as lambdas because this overload takes them that way;
  // each one just returns the captured value.
  GlideImage(
    imageModel = { model },
    modifier = modifier,
    requestBuilder = { requestBuilder },
    component = rememberImageComponent {
      // Loading shows placeholder while the request runs, and Failure shows error once it fails.
      add(PlaceholderPlugin.Loading(placeholder))
      add(PlaceholderPlugin.Failure(error))
    },
    imageOptions = ImageOptions(
      alignment = alignment,
      contentDescription = contentDescription,
      contentScale = contentScale,
      colorFilter = colorFilter
    )
  )
}
