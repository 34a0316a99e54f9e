/*
 * Draws an elevated bottom bar with an optional summary on the left and an action button on the
 * right. When count is non-zero, a weighted row shows a caption, then the count formatted by
 * formatIntGrouped and toPersianDigits inside a string resource, then a trailing caption. The
 * button gets isEnabled true only when enabled is true, count is non-zero and isLoading is false.
 * While loading, the button shows a spinner in place of its label.
 */
package app.checkout

import Q.t_2
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Amount
import app.format.formatIntGrouped
import app.format.toPersianDigits
import app.theme.ButtonWithShape
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.theme.ButtonDefaults as Defaults
import app.ui.BottomBarPadding

@Composable
private fun RetryButtonSurface(
    count: Amount,
    onRetry: () -> Unit,
    enabled: Boolean,
    isLoading: Boolean,
    label: String
) {
    Surface(
        elevation = t_2.b,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(BottomBarPadding)
                    .padding(
                        top = 4.dp,
                        bottom = 4.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A zero count hides the whole summary block and its trailing spacer, which leaves
                // the button alone in the row.
                val hasRemaining = count != Amount(0)
                if (hasRemaining) {
                    // Weights 3 and 2 split the row's free width, so the summary gets three fifths
                    // and the button two fifths. When the summary is hidden, the button's weight
                    // takes all of the free width.
                    Row(
                        modifier = Modifier
                            .weight(3f, fill = true)
                            .animateContentSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(2131886313),
                            color = LocalAppColors.current.textSecondary,
                            style = LocalTypography.current.captionSm
                        )
                        Spacer(
                            modifier = Modifier.width(4.dp)
                        )
                        // The count goes through formatIntGrouped first and toPersianDigits
                        // second. The result becomes the format argument of the string resource.
                        val remainingText = stringResource(
                            2131886312,
                            toPersianDigits(formatIntGrouped(count))
                        )
                        Text(
                            text = remainingText,
                            color = LocalAppColors.current.textPrimary,
                            style = LocalTypography.current.buttonMd
                        )
                        Spacer(
                            modifier = Modifier.width(2.dp)
                        )
                        Text(
                            text = stringResource(2131888346),
                            color = LocalAppColors.current.textSecondary,
                            style = LocalTypography.current.captionSm
                        )
                    }
                    Spacer(
                        modifier = Modifier.width(8.dp)
                    )
                }
                // Shadows the enabled parameter. The button is disabled for a zero count even
                // though the summary already hides, and it is also disabled while isLoading is
                // true.
                val enabled = (enabled) && (count != Amount(0)) && (!isLoading)
                val containerColor = LocalAppColors.current.primary
                val buttonColors = Defaults.buttonColors(
                    containerColor,
                    Color.Transparent
                )
                ButtonWithShape(
                    onButtonClicked = onRetry,
                    modifier = Modifier
                        .animateContentSize()
                        .weight(2f, fill = true),
                    isEnabled = enabled,
                    colors = buttonColors
                ) {
                    // The spinner replaces the label inside the button, and the button's
                    // animateContentSize eases any width change between the two.
                    if (isLoading) {
                        CircularProgressIndicator()
                    } else {
                        Text(text = label)
                    }
                }
            }
        }
    )
}
