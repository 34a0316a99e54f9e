/*
 * Draws the location screen header. It stacks a top bar holding the title and a close button, a
 * heading and justified secondary text read from string resources, a one-pixel-high divider, and a
 * full-width outlined button. The close icon and the bottom button both call the same
 * onCloseClick, each through a wrapper remembered against that callback. The caller supplies only
 * the title text and the callback.
 */
package location.information

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.theme.OtgMediumOutlinedButton
import app.ui2.TitledTopBar

object PageHeaderView {
    @Composable
    fun renderPageHeader(
        pageTitle: String,
        onCloseClick: () -> Unit,
    ) {
        Column {
            TitledTopBar(
                title = { TitleTextContent(pageTitle)() },
                navigationIcon = { CloseButtonContent(onCloseClick)() },
                modifier = Modifier.fillMaxWidth(),
                tonalElevation = 1.dp,
            )
            Spacer(Modifier.height(12.dp))
            // The two chained horizontal paddings add up to 20 dp on each side. The divider below
            // spans the full width, and the button uses its own 16 dp inset.
            Column(modifier = Modifier.padding(horizontal = 16.dp).padding(horizontal = 4.dp)) {
                Text(
                    text = stringResource(2131887666),
                    style = LocalTypography.current.headerMd,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(2131887667),
                    color = LocalOtgColors.current.textSecondary,
                    textAlign = TextAlign.Justify,
                    style = LocalTypography.current.bodyLg,
                )
                // This spacer sits inside the padded column, so it ends the text block just before
                // the divider.
                Spacer(Modifier.height(8.dp))
            }
            // Divider line above the button
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(2131034147)),
            )
            // Keyed on onCloseClick, one adapter is kept per callback; passing a new callback
            // creates a new adapter.
            OtgMediumOutlinedButton(
                onClick = remember(onCloseClick) { ClickHandlerAdapter(onCloseClick) },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp).fillMaxWidth(),
                texts = LocationInformationComposables.buttonLambda,
            )
        }
    }
}
