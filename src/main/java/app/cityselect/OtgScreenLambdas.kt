/*
 * Holds reusable composable slot contents: a header text, a close icon, a body text and three
 * button labels. Each text reads its string through stringResource using a numeric id. Colors and
 * styles come from whatever LocalOtgColors and LocalTypography provide where the lambda is
 * composed.
 */
package app.cityselect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import icons2.CloseIcon
import icons2.CrossIcon

internal val OtgHeaderTextLambda: @Composable () -> Unit = { Text(text = stringResource(2131888132)) }

/**
 * ClickableContent uses this as its icon button content. The null content description leaves the
 * icon without an accessibility label.
 */
internal val OtgIconLambda: @Composable () -> Unit = { Icon(imageVector = CloseIcon.CloseIcon, contentDescription = null) }

internal val OtgBodyTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(2131888131),
        color = LocalOtgColors.current.textPrimary,
        style = LocalTypography.current.captionNr
    )
}

/**
 * The RowScope receiver lets this and the next label be passed directly as the content of
 * Row-based slots such as buttons.
 */
internal val OtgNormalButtonLabelLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(2131888150))
}

internal val OtgOutlinedButtonLabelLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(2131888138))
}

/**
 * The icon and the text share the primary color, and the 6 dp spacer keeps them apart along the
 * row.
 */
internal val OtgIconButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(imageVector = CrossIcon.CrossIcon, contentDescription = null, tint = LocalOtgColors.current.primary)
    Spacer(modifier = Modifier.width(6.dp))
    Text(
        text = stringResource(2131888128),
        color = LocalOtgColors.current.primary,
        style = LocalTypography.current.buttonSm
    )
}
