/*
 * Composes a close confirmation: a top bar with a title and a close icon button, two lines of
 * text, a divider and a full-width outlined OK button. The icon button and the OK button call the
 * same onCloseClick, so the caller decides what closing does.
 */
package ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalAppTypography
import app.theme.OtgMediumOutlinedButton
import app.ui2.TitledTopBar
import ir.cyvimex.R

/**
 * The default title is read from resources during composition, so callers may leave it out.
 */
@Composable
fun CloseDialog(
    title: String = stringResource(R.string.dialog_app_title),
    onCloseClick: () -> Unit,
) {

    Column {

        // The bar spans the full width, and the close icon sits in its navigation slot.
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(1f),
            title = {
                TitleLambda(title)
            },
            navigationIcon = {
                DialogLambda(
                    onCloseClick = onCloseClick,
                )
            },
        )

        Spacer(Modifier.height(12.dp))

        // The two horizontal paddings add up, indenting the texts 20dp on each side.
        Column(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(horizontal = 4.dp),
        ) {
            Text(
                stringResource(R.string.dialog_app_close_confirmation),
                style = LocalAppTypography.current.bodyLg,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(R.string.dialog_app_close_description),
                color = LocalOtgColors.current.textPrimary,
                textAlign = TextAlign.Justify,
                style = LocalAppTypography.current.captionSm,
            )
            Spacer(Modifier.height(8.dp))
        }

        // Separates the texts from the OK button.
        Divider()

        // Uses the same callback as the top-bar icon, so either control closes the dialog.
        OtgMediumOutlinedButton(
            onClick = onCloseClick,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
        ) {
            OutlinedButtonLambda()
        }
    }
}
