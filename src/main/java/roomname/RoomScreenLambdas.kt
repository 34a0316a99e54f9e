package roomname

import androidx.compose.runtime.Composable
import app.booking.ui.ContainerSurface
import app.booking.ui.TitledTextRow
import app.theme.ColorLocals
import app.theme.ThemeDefaults
import com.google.android.gms.internal.measurement.S1_2
import font.TextWeight
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import image.IconComposable
import lazylist.LazyItemScope
import material.TextElements
import resources.StringResources
import text.StyledString
import text.TextSpanStyle
import textstyle.LineBreakMode

object RoomScreenLambdas {
    val dialogLambda: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            title = StringResources.stringResource(2131888221),
            contentText = StringResources.stringResource(2131888222),
        )
        S1_2.a(
            androidx.compose.foundation.layout.g_2.g(
                androidx.compose.ui.e_2.a_2.a,
                12,
            )
        )
    }

    val noticeLambda: @Composable () -> Unit = {
        val annotatedString = StyledString.Builder().apply {
            // نوشتن متن اصلی و عادی
            append("برای اقامتگاه\u200cتان عنوانی در نظر بگیرید که برای مهمان\u200cها")
            // Styled and plain pieces are appended separately, so explicit spaces keep words from
            // running together across style boundaries.
            append(" ")
            val boldIndex = pushStyle(TextSpanStyle(fontWeight = TextWeight.Strong))
            // try/finally keeps each pushStyle paired with its pop even if append throws, so the
            // bold style never spills into later text.
            try {
                append("جذاب باشد و توجه\u200cشان را جلب کند.")
            } finally {
                pop(boldIndex)
            }
            append(" ")
            append("به هیچ وجه در عنوان")
            append(" ")
            // The emphasis color is read from the current theme during composition, so it follows
            // theme changes.
            val highlightIndex = pushStyle(
                TextSpanStyle(color = ColorLocals.LocalAppColors.current.emphasis(), fontWeight = TextWeight.Strong)
            )
            try {
                append("نوع اقامتگاه، تعداد اتاق خواب و شهر را ذکر نکنید")
            } finally {
                pop(highlightIndex)
            }
            append(" ")
            append("چون به صورت خودکار قرار می\u200cگیرد. به عنوان مثال می\u200cتوانید به یکی از مزیت\u200cهای خوب (مانند: میز بیلیارد، استخر، منظره دریا و...) اقامتگاه\u200cتان اشاره کنید.")
            append(" ")
        }.build()
        TextElements.text(
            text        = annotatedString,
            color       = ColorLocals.LocalAppColors.current.textPrimary(),
            style       = ThemeDefaults.LocalTypography.current.body,
            lineBreak   = LineBreakMode(4)
        )
    }

    /**
     * noticeLambda takes no LazyItemScope receiver, so it can be passed directly as the surface
     * content.
     */
    val textLambda: @Composable LazyItemScope.() -> Unit = {
        ContainerSurface(
            backgroundColor = ColorLocals.LocalAppColors.current.containerBackground(),
            content = noticeLambda,
        )
    }
    val paddedLambda: @Composable LazyItemScope.() -> Unit = {
        TitledTextRow(
            modifier = androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_2.a, 0.0F, 6, 1),
            title = StringResources.stringResource(2131886763),
            contentText = StringResources.stringResource(2131886765),
        )
    }

    /**
     * contentDescription is null, so accessibility services treat the icon as decorative.
     */
    val loadingIndicator:@Composable () -> Unit  = {
        IconComposable.image(
            icon = ErrorIcon.icon,
            contentDescription = null,
        )
    }
    val secondaryLoadingIndicator:@Composable () -> Unit  = {
        IconComposable.image(
            icon = SnackBarSuccessIcon.icon,
            contentDescription = null,
        )
    }
}
