/*
 * Holds stateless composable lambdas for a room screen: lazy-list items that show titled text rows
 * from string resources, a boxed notice, and two icon-only images. The notice builds a single
 * AnnotatedString with bold and accent-colored spans. textLambda places that notice inside a
 * ContainerSurface. Colors and typography come from composition locals, so every lambda runs only
 * during composition, and the LazyItemScope ones only as lazy list items.
 */
package roomname

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.booking.ui.ContainerSurface
import app.booking.ui.TitledTextRow
import app.theme.LocalAppColors
import app.theme.ThemeDefaults
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

object RoomScreenLambdas {
    /**
     * Shows a titled row from two string resources, then a 12dp spacer that separates it from the
     * next item.
     */
    val dialogLambda: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            title = stringResource(2131888221),
            text = stringResource(2131888222),
        )
        Spacer(Modifier.height(12.dp))
    }

    val noticeLambda: @Composable () -> Unit = {
        val annotatedString = AnnotatedString.Builder().apply {
            // نوشتن متن اصلی و عادی
            append("برای اقامتگاه\u200cتان عنوانی در نظر بگیرید که برای مهمان\u200cها")
            append(" ")
            // pushStyle returns the index of the pushed style, and everything appended before
            // pop(boldIndex) is bold; the surrounding spaces are appended outside it so they stay
            // unstyled.
            val boldIndex = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
            try {
                append("جذاب باشد و توجه\u200cشان را جلب کند.")
            } finally {
                // Popping in finally keeps the style stack balanced even if append throws, so
                // later text is not left bold.
                pop(boldIndex)
            }
            append(" ")
            append("به هیچ وجه در عنوان")
            append(" ")
            // The accent color is read from the theme at composition time; this span is both
            // colored and bold.
            val highlightIndex = pushStyle(
                SpanStyle(color = LocalAppColors.current.accent, fontWeight = FontWeight.Bold)
            )
            try {
                append("نوع اقامتگاه، تعداد اتاق خواب و شهر را ذکر نکنید")
            } finally {
                pop(highlightIndex)
            }
            append(" ")
            append("چون به صورت خودکار قرار می\u200cگیرد. به عنوان مثال می\u200cتوانید به یکی از مزیت\u200cهای خوب (مانند: میز بیلیارد، استخر، منظره دریا و...) اقامتگاه\u200cتان اشاره کنید.")
            append(" ")
        }.toAnnotatedString()
        Text(
            text        = annotatedString,
            color       = LocalAppColors.current.textPrimary,
            style       = ThemeDefaults.LocalTypography.current.bodyMd,
            textAlign   = TextAlign.Justify
        )
    }

    /**
     * Passes noticeLambda as the surface content, so the notice sits on the box background color.
     */
    val textLambda: @Composable LazyItemScope.() -> Unit = {
        ContainerSurface(
            color = LocalAppColors.current.boxBackground,
            content = noticeLambda,
        )
    }
    val paddedLambda: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            modifier = Modifier.padding(vertical = 6.dp),
            title = stringResource(2131886763),
            text = stringResource(2131886765),
        )
    }

    /**
     * Draws ErrorIcon with a null content description, so accessibility services treat it as
     * decorative.
     */
    val loadingIndicator:@Composable () -> Unit  = {
        Image(
            imageVector = ErrorIcon,
            contentDescription = null,
        )
    }
    /**
     * Same decorative image pattern as above, but drawing SnackBarSuccessIcon.
     */
    val secondaryLoadingIndicator:@Composable () -> Unit  = {
        Image(
            imageVector = SnackBarSuccessIcon,
            contentDescription = null,
        )
    }
}
