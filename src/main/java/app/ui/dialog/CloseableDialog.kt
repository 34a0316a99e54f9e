/*
 * Draws a dialog body as one Compose column: a top bar with the title and a back-arrow close
 * button, then three texts from fixed string resources, a divider, and a full-width outlined
 * button. The arrow and the button both call onCloseClick, so the caller decides how the dialog is
 * dismissed; the composable keeps no state. The icon and the button label come from shared lambdas
 * in ComposableSingletons.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.theme.OtgMediumOutlinedButton
import app.ui2.TitledTopBar

/**
 * title defaults to R.string.dialog_details, resolved during composition, so callers that pass
 * nothing get that resource.
 */
@Composable
fun closeableDialog(
    title: String = stringResource(R.string.dialog_details),
    onCloseClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The explicit fontWeight Thin takes precedence over the weight set in the buttonXs style.
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = {
                Text(
                    text = title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Thin,
                    style = LocalTypography.current.buttonXs,
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = { onCloseClick() },
                    content = ComposableSingletons.iconContent,
                )
            },
        )

        // Leaves a 12 dp gap between the top bar and the text block.
        Spacer(Modifier.height(12.dp))

        // The two horizontal paddings stack, giving the text block 16 + 4 = 20 dp on each side.
        Column(
            modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .padding(horizontal = 4.dp),
        ) {
            Text(
                text = stringResource(R.string.dialog_near_to_tehrantrave),
                style = LocalTypography.current.buttonMd,
            )

            Spacer(Modifier.height(4.dp))

            // Secondary text is justified and uses captionMd, the same as the last text below.
            Text(
                text = stringResource(R.string.dialog_3_stop),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Justify,
                style = LocalTypography.current.captionMd,
            )

            // Together with the next spacer, this leaves 8 + 4 = 12 dp before the last text.
            Spacer(Modifier.height(8.dp))

            Spacer(Modifier.height(4.dp))

            Text(
                text = stringResource(R.string.dialog_restricted_zone),
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Justify,
                style = LocalTypography.current.captionMd,
            )
        }

        Spacer(Modifier.height(8.dp))

        Divider()

        // Padding comes before fillMaxWidth, so the button fills the width left inside the 16 dp
        // side margins.
        OtgMediumOutlinedButton(
            onClick = { onCloseClick() },
            modifier =
            Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp,
                ).fillMaxWidth(),
            texts = ComposableSingletons.outlinedButtonContent,
        )
    }
}
