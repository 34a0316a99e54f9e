/*
 * Composes a close-confirmation screen. From top to bottom it shows a top bar with the title and a
 * back icon, a heading, justified explanation text, a full-width divider and an outlined confirm
 * button. The top bar icon and the button both call the same onCloseClick, so either one ends the
 * screen the same way. The composable keeps no state of its own.
 */
package app.ui.compose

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.theme.OtgMediumOutlinedButton
import app.ui2.TitledTopBar
import ir.cyvimex.R

/**
 * The title defaults to the app name string. That default is resolved during composition because
 * stringResource is itself composable.
 */
@Composable
fun CloseDialog(
    onCloseClick: () -> Unit,
    title: String = stringResource(R.string.app_name)
) {
    Column {
        // closeDialogStyle supplies the navigation icon. The 1dp tonal elevation sets the bar
        // apart from the content below it.
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(1f),
            title = { Text(text = title) },
            navigationIcon = { IconButton(onClick = onCloseClick, content = closeDialogStyle) },
            tonalElevation = 1.dp
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The two horizontal paddings add up: 16dp plus 4dp gives 20dp on each side of the text
        // block.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(horizontal = 4.dp),
        ) {
            Text(
                text = stringResource(R.string.enter_answer),
                style = LocalTypography.current.displayMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.sure_exit_survey),
                color = LocalOtgColors.current.textSecondary,
                textAlign = TextAlign.Justify,
                style = LocalTypography.current.bodyNr,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // A full-width spacer, 1dp high and filled with a color resource, serves as the divider
        // above the button.
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(1.dp)
                .background(color = colorResource(id = 2131034147)),
        )
        // The label comes from outlinedButtonStyle. The 16dp side padding makes the button 32dp
        // narrower overall than the divider.
        OtgMediumOutlinedButton(
            onClick = onCloseClick,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            texts = outlinedButtonStyle
        )
    }
}
