/*
 * Defines reusable composable content as top-level values, so the same lambda instance is passed
 * wherever a slot is filled. Text colour and style are read from LocalAppColors and
 * LocalTypography at the point of composition.
 */
package app.bradador.security

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.booking.ui.ContainerSurface
import app.booking.ui.TitledTextRow
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import app.theme.LocalAppColors
import app.theme.LocalTypography
import ir.cyvimex.app.R

/**
 * Resolves its string in the current locale and takes whatever theme is provided where it is
 * composed.
 */
val buttonLambda:@Composable () -> Unit = {
    Text(
        text = stringResource(R.string.set_security_features),
        color = LocalAppColors.current.contentColor,
        textAlign = TextAlign.Justify,
        style = LocalTypography.current.captionMd
    )
}

/**
 * Wraps buttonLambda in ContainerSurface, and the LazyItemScope receiver limits it to lazy list
 * items.
 */
val infoLambda:@Composable LazyItemScope.() -> Unit = {
    ContainerSurface(content = buttonLambda)
}

/**
 * The 12 dp spacer separates the row from whatever the item emits next.
 */
val itemBodyLambda:@Composable LazyItemScope.() -> Unit = {
    TitledTextRow(title = stringResource(R.string.nights), showRequired = false)
    Spacer(modifier = Modifier.height(12.dp))
}

/**
 * Both images pass a null contentDescription, so accessibility services treat them as decorative.
 */
val loadingLambda:@Composable () -> Unit = {
    Image(imageVector = ErrorIcon, contentDescription = null)
}

val emptyLambda:@Composable () -> Unit = {
    Image(imageVector = SnackBarSuccessIcon, contentDescription = null)
}
