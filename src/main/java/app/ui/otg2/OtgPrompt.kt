/*
 * Draws a prompt screen: a top bar with a title and a close icon, a heading with justified
 * secondary text, a thin divider, and then a wide outlined button. The icon and the button both
 * call the same close callback, so the caller decides what closing does.
 */
package app.ui.otg2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.OtgMediumOutlinedButton
import app.ui2.TitledTopBar

/**
 * When promptMessage is not passed, it is read from a string resource during composition.
 */
@Composable
fun PromptScreen(
    onCloseClick: () -> Unit,
    promptMessage: String = stringResource(2131886955)
) {
    Column {
        // The title's explicit fontSize and fontWeight override the values in the buttonXs style.
        TitledTopBar(
            tonalElevation = 1.dp,
            modifier = Modifier.fillMaxWidth(),
            title = {
                Text(
                    text = promptMessage,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = LocalAppTypography.current.buttonXs
                )
            },
            navigationIcon = {
                IconButton(onClick = onCloseClick, content = OtgComposables.iconContent)
            }
        )
        Spacer(Modifier.height(12.dp))
        // The two horizontal paddings add up to 20 dp on each side, 4 dp more than the button's 16
        // dp inset.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(horizontal = 4.dp)
        ) {
            Text(
                text = stringResource(2131887219),
                style = LocalAppTypography.current.buttonMd
            )
            Spacer(Modifier.height(4.dp))
            // The secondary color and justified alignment set this body text apart from the
            // heading above it.
            Text(
                text = stringResource(2131887221),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Justify,
                style = LocalAppTypography.current.captionMd
            )
        }
        Spacer(Modifier.height(8.dp))
        // Divider line above the close button
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(2131034147), RectangleShape)
        )
        // The click is wrapped in a lambda, but it still runs the same callback as the top-bar
        // icon.
        OtgMediumOutlinedButton(
            onClick = { onCloseClick() },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            texts = OtgComposables.buttonLabel
        )
    }
}
