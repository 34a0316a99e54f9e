/*
 * Draws an error dialog as a vertical Column. From top to bottom it holds a top bar with the title
 * and a close icon, a heading and a justified body text from string resources, a one-dp divider,
 * and a full-width outlined button. The close icon and the button both call the same onCloseClick,
 * so either way of dismissing runs one callback. The title defaults to a string resource, which a
 * default argument may read because the function is composable.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.TitledTopBar
import app.ui2.mirrorInRtl
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.OtgMediumOutlinedButton
import app.theme.body
import app.theme.subtitle
import app.theme.title

@Composable
fun ErrorDialog(
    text: String = stringResource(2131886955),
    onCloseClick: () -> Unit,
) {
    Column {
        TitledTopBar(
            title = {
                Text(
                    text = text,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    style = LocalAppTypography.current.title,
                )
            },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                IconButton(onClick = { onCloseClick() }) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier.mirrorInRtl(),
                    )
                }
            },
            tonalElevation = 1.dp,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Two horizontal paddings chain, giving 20 dp on each side (16 + 4) for the heading and
        // body text.
        Column(
            modifier =
                Modifier.padding(horizontal = 16.dp)
                    .padding(horizontal = 4.dp),
        ) {
            Text(
                text = stringResource(2131886495),
                style = LocalAppTypography.current.subtitle,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(2131886497),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Justify,
                style = LocalAppTypography.current.body,
            )
            // This 8 dp spacer sits inside the padded column, so it adds space between the body
            // text and the divider.
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Divider line above the button
        Spacer(
            modifier =
                Modifier.fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(2131034147)),
        )
        // Padding comes before fillMaxWidth, so the button fills the width left after 16 dp on
        // each side, with 10 dp above and below.
        OtgMediumOutlinedButton(
            onClick = { onCloseClick() },
            modifier =
                Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                    .fillMaxWidth(),
        ) {
            Text(stringResource(2131888364))
        }
    }
}

/**
 * Wraps the dialog in AppTheme, using the default title and a close callback that does nothing.
 */
@Preview
@Composable
private fun ErrorDialogPreview() {
    AppTheme {
        ErrorDialog(onCloseClick = {})
    }
}
