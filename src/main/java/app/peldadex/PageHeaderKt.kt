/*
 * Draws a header made of a top bar with a title and a close icon, then three heading-and-caption
 * text pairs, a divider and a full-width button. The icon and the bottom button both call the same
 * onCloseClick, so a caller supplies one dismiss action for both.
 */
package app.peldadex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ButtonWithEnabled
import app.theme.LocalAppColors
import app.ui2.TitledTopBar
import app.theme.ThemeDefaults

@Composable
fun PageHeader(pageTitle: String, onCloseClick: () -> Unit) {
    Column {
        // The title Text passes fontSize and fontWeight next to the headerMd style, and parameters
        // passed directly to Text take precedence over the matching values in the style.
        TitledTopBar(
            title = {
                Text(pageTitle, fontSize = 16.sp, fontWeight = FontWeight.Bold, style = ThemeDefaults.LocalTypography.current.headerMd)
            },
            modifier = Modifier.fillMaxWidth(1f),
            navigationIcon = {
                IconButton(onClick = { onCloseClick() }, content = BedroomLivingComposables.iconLambda)
            },
            tonalElevation = 1.dp,
        )
        Spacer(Modifier.height(12.dp))
        // The two chained horizontal paddings add up to 20.dp on each side, which is wider than
        // the 16.dp used on the button below.
        Column(Modifier.padding(horizontal = 16.dp).padding(horizontal = 4.dp)) {
            // Each heading uses buttonMd and is followed by a 4.dp gap and then its caption.
            // Consecutive pairs are separated by 12.dp.
            Text(stringResource(2131887234), style = ThemeDefaults.LocalTypography.current.buttonMd)
            Spacer(Modifier.height(4.dp))
            // Captions are justified and coloured with textPrimary from LocalAppColors, while
            // headings keep whatever colour their style gives them.
            Text(stringResource(2131887238), color = LocalAppColors.current.textPrimary, textAlign = TextAlign.Justify, style = ThemeDefaults.LocalTypography.current.captionMd)
            Spacer(Modifier.height(12.dp))
            Text(stringResource(2131886255), style = ThemeDefaults.LocalTypography.current.buttonMd)
            Spacer(Modifier.height(4.dp))
            Text(stringResource(2131886257), color = LocalAppColors.current.textPrimary, textAlign = TextAlign.Justify, style = ThemeDefaults.LocalTypography.current.captionMd)
            Spacer(Modifier.height(12.dp))
            Text(stringResource(2131886222), style = ThemeDefaults.LocalTypography.current.buttonMd)
            Spacer(Modifier.height(4.dp))
            Text(stringResource(2131887216), color = LocalAppColors.current.textPrimary, textAlign = TextAlign.Justify, style = ThemeDefaults.LocalTypography.current.captionMd)
        }
        Spacer(Modifier.height(8.dp))
        // Divider line
        Spacer(Modifier.fillMaxWidth(1f).height(1.dp).background(colorResource(2131034147), RectangleShape))
        // Padding is applied before fillMaxWidth, so the full-width slot keeps 16.dp on each side
        // and 10.dp above and below the button.
        ButtonWithEnabled(
            onClick = { onCloseClick() },
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp).fillMaxWidth(1f),
            content = BedroomLivingComposables.buttonLambda,
        )
    }
}
