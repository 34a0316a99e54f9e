/*
 * Renders a stateless panel with a top bar showing the caller's title and a close icon, a short
 * heading and caption block from string resources, a full-width divider and a bottom close button.
 * The top-bar icon and the bottom button call the same onCloseClick, so the caller alone decides
 * what closing does. No state is held here.
 */
package obsabex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ButtonWithEnabled
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.TitledTopBar

@Composable
fun PageScreen(pageTitle: String, onCloseClick: () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bar spans the full width with a slight tonal elevation; its actions slot holds only
        // the close icon.
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            tonalElevation = 1.dp,
            title = { Text(pageTitle) },
            actions = {
                IconButton(onClick = onCloseClick) {
                    // With a null contentDescription the icon itself carries no spoken label.
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The two horizontal paddings add up, giving 16 + 4 = 20dp on each side of the text block.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.turn_based),
                style = LocalTypography.current.buttonMd
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The caption is drawn in the theme's secondary text color and justified, so wrapped
            // lines fill the block's width.
            Text(
                text = stringResource(R.string.in_alpha),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Justify,
                style = LocalTypography.current.captionMd
            )
            // This 8dp gap sits inside the padded column and separates the caption from the
            // divider below.
            Spacer(modifier = Modifier.height(8.dp))
        }
        // This is a 1dp full-width bar filled with the divider color. It sits outside the padded
        // column, so it spans edge to edge.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.divider), RectangleShape)
        )
        // This button calls the same callback as the top-bar icon, so both exits behave alike.
        ButtonWithEnabled(
            onClick = onCloseClick,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth()
        ) {
            Text(
                stringResource(R.string.close),
                style = LocalTypography.current.buttonSm,
            )
        }
    }
}
