/*
 * Supplies the hint shown by PaymentForm and three design-time previews of that form. The hint is
 * a composable lambda with an AnimatedVisibilityScope receiver, so it can only be called from
 * inside an AnimatedVisibility content block. Each preview wraps PaymentForm in AppBottomSheet
 * with empty text fields, the current date and no-op callbacks. The previews differ only in the
 * Result they pass, so the form can be compared in its Ok(true), Ok(false) and Empty states.
 */
package app.booking.verification

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.result.Result
import app.theme.LocalAppColors
import app.theme.ThemeDefaults.LocalTypography
import app.ui.AppBottomSheet
import java.util.Date

// Hint that PaymentForm shows inside its AnimatedVisibility.
internal val verificationHint: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column {
        // Both paragraphs use the small body style, secondary text colour and justified alignment,
        // so they read as one hint block.
        Text(
            text = stringResource(2131886437),
            style = LocalTypography.current.bodySm,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Justify,
        )
        // A 4 dp gap separates the two paragraphs.
        Spacer(modifier = Modifier.height(4.dp))
        // This paragraph's text is written inline, while the first one is looked up through
        // stringResource.
        Text(
            text = "\u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u06a9\u062f \u0645\u0644\u06cc \u0648 \u062a\u0627\u0631\u06cc\u062e \u062a\u0648\u0644\u062f \u062f\u06cc\u06af\u0631\u06cc \u0628\u0631\u0627\u06cc \u0627\u0639\u062a\u0628\u0627\u0631\u0633\u0646\u062c\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f.",
            style = LocalTypography.current.bodySm,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Justify,
        )
    }
}

@Preview
@Composable
private fun PreviewValidLambda() {
    AppBottomSheet {
        // Date() is the current time, so the birth date shown changes with each render.
        val birthDate = Date()
        // Passes Ok(true); apart from the Result, these arguments match the other two previews,
        // and every callback ignores its input.
        PaymentForm(
            "",
            "",
            birthDate,
            Result.Ok(true),
            {},
            {},
            { nationalCode, date -> },
            {},
            {},
        )
    }
}

@Preview
@Composable
private fun PreviewInvalidLambda() {
    AppBottomSheet {
        val birthDate = Date()
        // Passes Ok(false) with otherwise the same arguments as the Ok(true) preview.
        PaymentForm(
            "",
            "",
            birthDate,
            Result.Ok(false),
            {},
            {},
            { nationalCode, date -> },
            {},
            {},
        )
    }
}

@Preview
@Composable
private fun PreviewEmptyLambda() {
    AppBottomSheet {
        val birthDate = Date()
        // Passes Result.Empty instead of an Ok value, with the same remaining arguments.
        PaymentForm(
            "",
            "",
            birthDate,
            Result.Empty,
            {},
            {},
            { nationalCode, date -> },
            {},
            {},
        )
    }
}
