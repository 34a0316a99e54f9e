/*
 * Builds a dialog body with a titled top bar, two headed description sections, a divider and a
 * full-width bottom button. The navigation icon and the bottom button both call the same
 * onCloseClick, so the caller handles dismissal in one place. The icon and the button's content
 * are lambdas taken from PreviewSamples, which keeps their types matched to what IconButton and
 * ButtonWithEnabled expect.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ButtonWithEnabled
import app.theme.LocalAppColors
import app.theme.ThemeDefaults
import app.ui2.TitledTopBar

@Composable
fun CloseDialog(
    label: String = stringResource(2131886955),
    onCloseClick: () -> Unit,
) {
    Column {
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = {
                Text(text = label)
            },
            navigationIcon = {
                IconButton(
                    onClick = { onCloseClick() },
                    content = PreviewSamples.IconPreview,
                )
            },
        )
        Spacer(Modifier.height(12.dp))

        // Title + description section
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(horizontal = 4.dp),
        ) {
            Text(
                text = stringResource(2131887440),
                style = ThemeDefaults.LocalTypography.current.headerSm,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(2131887441),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Justify,
                style = ThemeDefaults.LocalTypography.current.bodyMd,
            )
            Spacer(Modifier.height(8.dp))
            // The second header and description repeat the first pair's styles, separated from it
            // by an 8.dp spacer.
            Text(
                text = stringResource(2131886780),
                style = ThemeDefaults.LocalTypography.current.headerSm,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(2131886781),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Justify,
                style = ThemeDefaults.LocalTypography.current.bodyMd,
            )

            // This trailing spacer keeps 8.dp between the last description and the divider.
            Spacer(Modifier.height(8.dp))
        }
        Divider()
        // The content lambda must be a RowScope composable, which is why ButtonPreview is declared
        // with that receiver.
        ButtonWithEnabled(
            onClick = { onCloseClick() },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            content = PreviewSamples.ButtonPreview,
        )
    }
}
