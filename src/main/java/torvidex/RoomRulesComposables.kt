/*
 * Holds reusable Compose content lambdas for a room-rules screen. Six of them are identical 8 dp
 * spacers, typed as LazyItemScope extensions so they can be passed directly as lazy-list item
 * content. One is a justified caption built from three text segments, and another places a 16 dp
 * gap before that caption wrapped in ContainerSurface. The last two render a bare icon each.
 * Because the lambdas are vals on an object, each is created once and the same instance is shared
 * by every caller.
 */
package torvidex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.booking.ui.ContainerSurface
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

object RoomRulesComposables {
val spacerItemLambda: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(8.dp))
}

val spacerItemLambdaB: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(8.dp))
}
val spacerItemLambdaC: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(8.dp))
}
val spacerItemLambdaD: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(8.dp))
}
val spacerItemLambdaE: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(8.dp))
}
val spacerItemLambdaF: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(8.dp))
}

/**
 * Builds the caption with only its middle segment in a bold, accent-coloured span, so the plain
 * segments before and after keep the textPrimary colour passed to Text. The single spaces appended
 * on either side keep the styled part from running into its neighbours.
 */
val spacerItemLambdaG: @Composable (() -> Unit) = {
    val hintColor = LocalAppColors.current.accent
    val text = buildAnnotatedString {
        append("درج هرگونه هزینه اضافی")
        append(" ")
        withStyle(
            style = SpanStyle(
                color = hintColor,
                fontWeight = FontWeight.Bold
            )
        ) {
            append("تحت عنوان هزینه نظافت یا جریمه کثیفی")
        }
        append(" ")
        append("در قوانین اقامتگاه، ممنوع است.")
    }
    Text(
        text = text,
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Justify,
        style = LocalAppTypography.current.captionMd,
    )
}
/**
 * Puts a 16 dp spacer before the surface, twice the height of the plain spacer items, and passes
 * the caption lambda above as ContainerSurface's content.
 */
val costRowLambda: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(16.dp))
    ContainerSurface(content = spacerItemLambdaG)
}
/**
 * Despite its name, this renders only the error icon, and labelLambda below renders only the
 * success icon. Both pass a null content description, so accessibility services treat them as
 * decorative and skip them.
 */
val textLambda: @Composable (() -> Unit) = {
    Image(imageVector = ErrorIcon, contentDescription = null)
}
val labelLambda: @Composable (() -> Unit) = {
    Image(imageVector = SnackBarSuccessIcon, contentDescription = null)
}
}
