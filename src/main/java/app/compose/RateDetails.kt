/*
 * Draws a rating summary as a row split 4:5 between a left column and a right column. The left
 * column stacks the title, a 20dp LoadingDots driven by the nullable value, and the subtitle
 * label. Each of those texts is cut to one line with an ellipsis. The right column draws one line
 * per RoomRateProgress entry: its score label, a single small dot and a rounded progress bar.
 * Colors and text styles come from LocalAppColors and LocalTypography, so the card follows
 * whichever theme provides them.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.rate.RoomRate
import app.theme.LocalAppColors
import app.theme.LocalTypography
import app.ui2.LoadingDots
import app.util.toDisplayText
import app.util.toLabel

@Composable
fun rateDetails(
    modifier: Modifier,
    title: String,
    value: Float?,
    label: String,
    items: List<RoomRate.RoomRateProgress>,
) {

    Row(modifier = modifier) {

        // Weight 4 out of the row's total of 9 gives this column 4/9 of the width, and the right
        // column gets the other 5/9.
        Column(modifier = Modifier.weight(4f)) {

            Text(
                text = title.toDisplayText(),
                color = LocalAppColors.current.textTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.headerMd
            )

            Spacer(Modifier.height(8.dp))

            // value is passed on as it is, null included, so LoadingDots alone decides how a
            // missing overall score looks.
            LoadingDots(
                progress = value,
                dotSize = 20.dp
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = label.toDisplayText(),
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.bodySm
            )
        }

        Column(modifier = Modifier.weight(5f)) {

            // Each progress entry is forced to a left-to-right layout direction. In a
            // right-to-left locale the score label therefore still sits on the left and the bar
            // still fills from the left, while the title column keeps the surrounding direction.
            items.forEach { item ->
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Ltr
                ) {

                    Row(verticalAlignment = Alignment.CenterVertically) {

                        // The label group's weight of 1 against the bar's weight of 9 splits the
                        // width left after the 8dp spacer 1:9. For example, a 208dp line leaves
                        // 200dp, which gives 20dp to the label and dot and 180dp to the bar.
                        Row(
                            modifier = Modifier.weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Text(
                                text = item.score.toLabel(),
                                modifier = Modifier.weight(1f),
                                color = LocalAppColors.current.textPrimary,
                                fontSize = 10.sp,
                                style = LocalTypography.current.buttonMd
                            )

                            Spacer(Modifier.width(4.dp))

                            // A fixed progress of 1f with one dot draws a single full dot as a
                            // marker. Its weight of 1 shares the group's width equally with the
                            // score text once the 4dp spacer is taken out.
                            LoadingDots(
                                modifier = Modifier.weight(1f),
                                progress = 1f,
                                dotCount = 1,
                                dotSize = 8.dp
                            )
                        }

                        Spacer(Modifier.width(8.dp))

                        // progressPercent is on a 0–100 scale while the indicator takes a 0–1
                        // fraction, so dividing by 100 turns 75 into 0.75, a bar three quarters
                        // full.
                        LinearProgressIndicator(
                            progress = item.progressPercent / 100,
                            modifier = Modifier.weight(9f),
                            color = LocalAppColors.current.progressBar,
                            backgroundColor = LocalAppColors.current.progressTrack,
                            strokeCap = StrokeCap.Round
                        )
                    }

                }
            }
        }
    }
}
