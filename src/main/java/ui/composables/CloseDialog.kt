/*
 * Draws a sub-account close screen as a single column with a top bar, a block of explanatory text,
 * a divider and a full-width Cancel button. The back icon in the bar and the Cancel button both
 * call the same onCloseClick, so the caller handles both in one place. The icon and button content
 * come from the shared lambdas in ComposableLambdas. The title defaults to a string resource when
 * the caller gives none.
 */
package ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.OtgMediumOutlinedButton
import app.ui2.TitledTopBar

/**
 * Close dialog: title bar + how-to-close copy + Cancel button.
 */
@Composable
fun CloseDialog(
    title: String = stringResource(R.string.setting_sub_account_info),
    onCloseClick: () -> Unit
) {
    Column {
        // The navigation icon is the shared back-arrow lambda, and tapping it calls onCloseClick,
        // just as Cancel does.
        TitledTopBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(
                    onClick = { onCloseClick() },
                    content = ComposableLambdas.iconContent
                )
            },
            modifier = Modifier.fillMaxWidth(),
            tonalElevation = 1.dp
        )
        // Leaves a 12dp gap between the bar and the text block.
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        // The two horizontal paddings stack, so the text is inset 20dp on each side.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(horizontal = 4.dp)
        ) {
            // The heading uses the theme's buttonMd style and keeps the default text color, while
            // the body below sets textPrimary explicitly.
            Text(
                text = stringResource(R.string.dialog_subaccount_how_to_close_title),
                style = LocalAppTypography.current.buttonMd
            )
            Spacer(
                modifier = Modifier.height(4.dp)
            )
            // Justified alignment stretches each full line of the body to both edges.
            Text(
                text = stringResource(R.string.dialog_subaccount_how_to_close_body),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Justify,
                style = LocalAppTypography.current.captionMd
            )
            // Adds 8dp of space below the body, inside the padded column, before the divider.
            Spacer(
                modifier = Modifier.height(8.dp)
            )
        }
        // Divider line above the button
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(2131034147), RectangleShape)
        )
        // The button's label is the shared "cancel" string lambda, and the button is padded 16dp
        // sideways and 10dp vertically.
        OtgMediumOutlinedButton(
            onClick = { onCloseClick() },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            texts = ComposableLambdas.outlinedButtonContent
        )
    }
}
