/*
 * Defines composable lambdas for list rows: titled text rows built from string resources, a notice
 * card around an annotated text, and two icon images. Every item taking a LazyItemScope receiver
 * ends with a call to S1_2.a given g_2.g(Modifier, n), where n differs per item. Those receiver
 * lambdas fit a lazy list's item builders. The others are plain content lambdas, such as
 * SectionHeaderItem, which NoticeCardItem hands to ContainerSurface.
 */
package obsabex

import X0.F_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.booking.ui.ContainerSurface
import app.booking.ui.TitledTextRow
import app.theme.ThemeColors
import app.theme.ThemeDefaults
import app.ui.components2.TextUtils2
import com.google.android.gms.internal.measurement.S1_2
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

/**
 * The title goes through TextUtils2 with the current composer passed twice, while the description
 * comes straight from stringResource. The trailing call gets 6.
 */
val InfoCardItem: @Composable LazyItemScope.() -> Unit = {
    TitledTextRow(
        title = TextUtils2.layoutAndResolveString(Modifier, 4, currentComposer, 2131886247, currentComposer),
        description = stringResource(2131886248),
    )
    S1_2.a(currentComposer, g_2.g(Modifier, 6))
}

// Notice text with the two bathroom options shown in a heavier font weight.
val SectionHeaderItem: @Composable () -> Unit = {
    Text(
        text = buildAnnotatedString {
            append("\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9")
            // Each plain run and bold span is separated by an explicitly appended single space,
            // because neither append nor withStyle inserts separators of its own.
            append(" ")
            withStyle(SpanStyle(fontWeight = F_2.D)) {
                append("\u0633\u0631\u0648\u06cc\u0633 \u0628\u0647\u062f\u0627\u0634\u062a\u06cc")
            }
            append(" ")
            append("\u06cc\u0627 \u0627\u0646\u062a\u062e\u0627\u0628")
            append(" ")
            withStyle(SpanStyle(fontWeight = F_2.D)) {
                append("\u0633\u0631\u0648\u06cc\u0633 \u0628\u0647\u062f\u0627\u0634\u062a\u06cc \u0639\u0645\u0648\u0645\u06cc")
            }
            append(" ")
            append("\u0627\u062c\u0628\u0627\u0631\u06cc \u0627\u0633\u062a.")
        },
        color = ThemeColors.LocalColors.current.textBody,
        textAlign = TextAlign.Justify,
        style = ThemeDefaults.LocalTypography.current.body,
    )
}

/**
 * Wraps SectionHeaderItem in ContainerSurface and then makes the same trailing call as
 * InfoCardItem, this time with 4.
 */
val NoticeCardItem: @Composable LazyItemScope.() -> Unit = {
    ContainerSurface(content = SectionHeaderItem)
    S1_2.a(currentComposer, g_2.g(Modifier, 4))
}

/**
 * Composes nothing but the trailing call, with 20, the same value OptionCardItem uses.
 */
val LargeSpacerItem: @Composable LazyItemScope.() -> Unit = {
    S1_2.a(currentComposer, g_2.g(Modifier, 20))
}

/**
 * Same shape as InfoCardItem, but both strings come from stringResource and enabled is passed as
 * false.
 */
val OptionCardItem: @Composable LazyItemScope.() -> Unit = {
    TitledTextRow(
        title = stringResource(2131887418),
        description = stringResource(2131887419),
        enabled = false,
    )
    S1_2.a(currentComposer, g_2.g(Modifier, 20))
}

/**
 * A null contentDescription leaves the image without an accessibility label.
 */
val ProfileIconItem: @Composable () -> Unit = {
    Image(imageVector = ErrorIcon.icon, contentDescription = null)
}

/**
 * Same pattern as ProfileIconItem, using a different vector.
 */
val AltIconItem: @Composable () -> Unit = {
    Image(imageVector = SnackBarSuccessIcon.icon, contentDescription = null)
}
