/*
 * Renders one horizontal summary row. On the left, a column shows a highlighted amount badge and a
 * count, with a label and a second figure beneath them. On the right, an icon button carries a
 * small label pinned to its top-end corner. Every number goes through a FormatUtils formatter and
 * then localizeDigits before display. The caller owns all state: the row reads amount, isCredit,
 * count, limit and selected on each recomposition and reports taps only through onClick. The icon
 * changes from Add to Check only after the caller flips selected.
 */
package app.dictionary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.result.UInt
import app.theme.OtgIconButton
import app.theme.OtgIconButtonDefaults
import app.theme.AppTheme
import app.ui2.DefaultContentPadding
import app.placeholder.placeholder
import app.di.FormatUtils

@Composable
fun AmountSummaryRow(
    amount: Float,
    isCredit: Boolean,
    count: Int,
    limit: UInt,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // DefaultContentPadding is applied first and then another 4.dp top and bottom, so the vertical
    // inset is the default plus 4.dp on each side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DefaultContentPadding)
            .padding(top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Captured once in composable scope and reused as the count text's background
                // below.
                val countBackground = AppTheme.colors.primary
                // The amount is widened to Double, formatted plain rather than grouped,
                // digit-localized, and passed as the argument of a format string resource.
                // Modifier order matters here: the shaped background is drawn and clipped before
                // padding, so the coloured badge extends 8.dp past the text horizontally and 2.dp
                // vertically.
                Text(
                    text = stringResource(
                        2131887680,
                        FormatUtils.localizeDigits(FormatUtils.formatPlain(amount.toDouble())),
                    ),
                    modifier = Modifier
                        .placeholder(isCredit)
                        .background(AppTheme.colors.primary, AppTheme.shapes.small)
                        .clip(AppTheme.shapes.small)
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = AppTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyNr,
                )
                Spacer(Modifier.width(4.dp))
                // Count uses the grouped formatter, unlike the plain one used for the amount.
                Text(
                    text = FormatUtils.localizeDigits(FormatUtils.formatGrouped(count.toDouble())),
                    modifier = Modifier
                        .placeholder(isCredit)
                        .background(countBackground),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyMd,
                )
            }
            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131887747),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.bodyXs,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = stringResource(
                        2131887685,
                        when {
                            // When isCredit is true the second line shows limit.value. Otherwise
                            // it repeats count, so with isCredit false and count 1200 both lines
                            // show the same grouped count.
                            isCredit -> FormatUtils.localizeDigits(FormatUtils.formatGrouped(limit.value.toDouble()))
                            else -> FormatUtils.localizeDigits(FormatUtils.formatGrouped(count.toDouble()))
                        },
                    ),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodySm,
                )
            }
        }
        // Takes all leftover width in the outer Row, pushing the button box to the row's end.
        Spacer(Modifier.weight(1f))
        // The outer Box stacks the padded button and the label. The label's align(TopEnd) lays it
        // over the button's top-end corner, inside the 8.dp padding ring.
        Box {
            Box(modifier = Modifier.padding(8.dp)) {
                // Clicks go straight to the caller's onClick. The icon has no content description.
                OtgIconButton(
                    onClick = onClick,
                    colors = OtgIconButtonDefaults.colors(AppTheme.colors.primary),
                    content = {
                        Icon(
                            imageVector = if (selected) Icons.Filled.Check else Icons.Filled.Add,
                            contentDescription = null,
                        )
                    },
                )
            }
            // Unlike the amount and count texts, this label's placeholder follows selected rather
            // than isCredit.
            Text(
                text = stringResource(2131887761),
                modifier = Modifier
                    .placeholder(selected)
                    .background(AppTheme.colors.surface, AppTheme.shapes.large)
                    .clip(AppTheme.shapes.large)
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .align(Alignment.TopEnd),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyNr,
            )
        }
    }
}
