/*
 * Holds five reusable composable slots for host-request screens. Each draws text with colors and
 * typography read from the theme locals, so the look follows the current theme.
 */
package app.hostrequest

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.toPersianDigits
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

object HostRequestComposables {

    val titleSlot: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.app_name), style = LocalAppTypography.current.buttonMd)
    }

    /**
     * bodySlot and actionSlot render the same text, color and style, but they are separate values,
     * so editing one leaves the other unchanged.
     */
    val bodySlot: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.all),
            color = LocalAppColors.current.textColor,
            style = LocalAppTypography.current.bodyMd,
        )
    }

    val actionSlot: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.all),
            color = LocalAppColors.current.textColor,
            style = LocalAppTypography.current.bodyMd,
        )
    }

    val exampleSlot: @Composable () -> Unit = @Composable {
        // The literal is passed through toPersianDigits so that its numeral shows in Persian
        // digits.
        Text(
            text = "به عنوان مثال 5".toPersianDigits(),
            color = LocalAppColors.current.textColor,
            style = LocalAppTypography.current.bodyMd,
        )
    }

    val spacedSlot: @Composable () -> Unit = @Composable {
        // The 4.dp Spacer leaves a gap above the secondary text. There is no layout wrapper, so
        // both are emitted straight into the caller's layout.
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(2131887918).toPersianDigits(),
            color = LocalAppColors.current.secondaryTextColor,
            style = LocalAppTypography.current.bodyXs,
        )
    }
}
