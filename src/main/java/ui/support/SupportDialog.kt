/*
 * Renders the body of a support dialog as a Compose column. It shows a top bar with the title and
 * a close button, three heading-and-paragraph pairs read from string resources, a divider and a
 * full-width outlined button. The close button and the bottom button both call the same
 * onCloseClick, so the caller decides how the dialog is dismissed. Nothing is stored here: the
 * text, typography and colors are read from resources and the theme's CompositionLocals each time
 * it composes.
 */
package ui.support

import X0.F_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.theme.OtgMediumOutlinedButton
import app.ui2.TitledTopBar
import app.ui2.mirrorInRtl
import icons.closeIcon

/**
 * The default title is read with stringResource, which is allowed in a default argument because
 * the function itself is composable; callers can pass any other text instead.
 */
@Composable
fun SupportDialogContent(
    text: String = stringResource(R.string.special),
    onCloseClick: () -> Unit
) {
    Column {
        // The bar spans the full width and holds the title on one side and the close button as its
        // navigation icon.
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = {
                Text(
                    text = text,
                    fontSize = 16.sp,
                    fontWeight = F_2.w,
                    style = LocalTypography.current.titleMd
                )
            },
            navigationIcon = {
                IconButton(onClick = {
                    onCloseClick()
                }) {
                    Icon(
                        closeIcon,
                        contentDescription = null,
                        modifier = Modifier.mirrorInRtl()
                    )
                }
            }
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The two horizontal paddings add up, giving 16 + 4 = 20 dp on each side of the text
        // block.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each heading uses the button typography. Its paragraph uses the caption style in the
            // secondary text color and is justified. Spacers put 4 dp between a heading and its
            // paragraph and 8 dp after each paragraph.
            Text(
                text = stringResource(R.string.whychoose),
                style = LocalTypography.current.buttonMd
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.how),
                color = LocalOtgColors.current.textSecondary,
                textAlign = TextAlign.Justify,
                style = LocalTypography.current.captionMd
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.license),
                style = LocalTypography.current.buttonMd
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.useful),
                color = LocalOtgColors.current.textSecondary,
                textAlign = TextAlign.Justify,
                style = LocalTypography.current.captionMd
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.mean),
                style = LocalTypography.current.buttonMd
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.settings),
                color = LocalOtgColors.current.textSecondary,
                textAlign = TextAlign.Justify,
                style = LocalTypography.current.captionMd
            )
            // This last spacer also keeps 8 dp between the final paragraph and the divider.
            Spacer(modifier = Modifier.height(8.dp))
        }
        Divider()
        // Padding comes before fillMaxWidth, so the button spans the width left after 16 dp on
        // each side and has 10 dp above and below it.
        OtgMediumOutlinedButton(
            onClick = { onCloseClick() },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.f43852mgdictionary))
        }
    }
}

// Preview content for the support dialog.
private val dialogPreviewLambda: @Composable () -> Unit = {
    SupportDialogContent(onCloseClick = {})
}
