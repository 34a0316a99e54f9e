/*
 * Builds the body of a close-confirmation sheet: a top bar with a title and a close button, two
 * heading and caption pairs, a divider and a full-width bottom button. The close button and the
 * bottom button both call the same onCloseClick, so the caller gets one signal whichever control
 * the user taps. The bottom button's label comes from PreviewComposables.outlinedButtonContent.
 * PreviewComposables.Close calls this function with the EmptyClickLambda callback.
 */
package app.dialog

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
import app.R
import app.theme.LocalOtgColors
import app.theme.ButtonWithEnabled
import app.theme.LocalTypography
import app.ui.component.CloseButton
import app.ui2.TitledTopBar

object CloseDialogContent {
    @Composable
    fun showCloseDialog(
        onCloseClick: () -> Unit,
        title: String? = null,
    ): Unit {
        // Only a null title falls back to the string resource. stringResource is read during
        // composition, so the fallback follows the current configuration.
        val resolvedTitle = title ?: stringResource(R.string.vehiclehealth_diaglog_close_message)
        Column {
            TitledTopBar(
                title = { SheetContent(resolvedTitle) },
                navigationIcon = { CloseButton(onClick = onCloseClick) },
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(12.dp))
            // The two horizontal paddings add up to 20dp on each side of the text block, against
            // 16dp for the bottom button.
            Column(
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(horizontal = 4.dp)
            ) {
                // Each heading is followed by a 4dp gap and a secondary-coloured, justified
                // caption. An 8dp gap separates the two pairs, and another 8dp gap separates the
                // block from the divider.
                Text(
                    text = stringResource(R.string.vehiclehealth_diaglog_confirm_titile),
                    style = LocalTypography.current.buttonMd
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.vehiclehealth_diaglog_confirm_message),
                    color = LocalOtgColors.current.textSecondary,
                    textAlign = TextAlign.Justify,
                    style = LocalTypography.current.captionMd
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.close_dialog_close_sku_message),
                    style = LocalTypography.current.buttonMd
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.close_dialog_hint_message),
                    color = LocalOtgColors.current.textSecondary,
                    textAlign = TextAlign.Justify,
                    style = LocalTypography.current.captionMd
                )
                Spacer(Modifier.height(8.dp))
            }

            Divider()
            // The label lambda runs in the button's RowScope. Tapping this button has the same
            // effect as the top-bar close button.
            ButtonWithEnabled(
                onClick = { onCloseClick() },
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .fillMaxWidth(),
                content = PreviewComposables.outlinedButtonContent
            )

        }
    }
}
