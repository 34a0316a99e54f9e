/*
 * Draws a horizontal stepper with an increment button on the left, the current count in the middle
 * and a decrement button on the right, plus a variant with a title above it. The stepper keeps no
 * state of its own. It only reports currentValue plus or minus one through onValueChange, so the
 * caller must pass the new value back before the display changes. Increments stop at maxValue when
 * one is given, and decrements stop at zero.
 */
package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalTypography
import app.di.FormatUtils
import app.theme.LocalAppColors

/**
 * A null maxValue means there is no upper limit. The middle box takes all the width the two
 * content-sized buttons leave.
 */
@Composable
internal fun QuantityStepper(
    modifier: Modifier = Modifier,
    currentValue: Int,
    maxValue: Int?,
    onValueChange: (Int) -> Unit
) {
    Row(
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth()
    ) {
        // Increment button, rounded on the left side
        Row(
            modifier = Modifier
                .border(1.dp, LocalAppColors.current.accent, RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp))
                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp)
                .fillMaxHeight()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = remember(maxValue, currentValue, onValueChange) {
                        {
                            // Example: with maxValue 3, a click at 2 reports 3 and a click at 3
                            // reports nothing. The remember keys rebuild this lambda whenever the
                            // count, the limit or the callback changes.
                            if ((maxValue == null) || (currentValue < maxValue)) {
                                onValueChange(currentValue + 1)
                            }
                            Unit
                        }
                    }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Plus sign made of a horizontal and a rotated bar
            Box {
                Box(
                    Modifier
                        .size(12.dp, 1.6.dp)
                        .background(LocalAppColors.current.accent, RectangleShape)
                )
                // This bar has the same size as the first but is rotated 90 degrees about its
                // center, so the two overlap in one Box and form a plus.
                Box(
                    Modifier
                        .rotate(90f)
                        .size(12.dp, 1.6.dp)
                        .background(LocalAppColors.current.accent, RectangleShape)
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(2131887299),
                color = LocalAppColors.current.accent,
                style = LocalTypography.current.bodyMd
            )
        }

        // The color is read here because composition locals cannot be read inside the draw lambda,
        // and it also serves as that lambda's remember key.
        val borderColor = LocalAppColors.current.borderColor
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .drawBehind(remember<DrawScope.() -> Unit>(borderColor) {
                    {
                        // Top and bottom edges of the value box
                        val strokeWidth = 1.dp.toPx()
                        // Only the top and bottom edges are drawn here; the side edges come from
                        // the two buttons' own borders.
                        drawLine(borderColor, Offset(0f, 0f), Offset(size.width, 0f), strokeWidth)
                        drawLine(borderColor, Offset(0f, size.height), Offset(size.width, size.height), strokeWidth)
                    }
                }),
            contentAlignment = Alignment.Center
        ) {
            // The count is formatted through a string resource with currentValue as its argument,
            // then passed through localizeDigits.
            Text(
                text = FormatUtils.localizeDigits(stringResource(2131887397, currentValue)),
                color = LocalAppColors.current.primary,
                style = LocalTypography.current.bodyLg
            )
        }

        // Decrement button, rounded on the right side
        Row(
            modifier = Modifier
                .border(1.dp, LocalAppColors.current.accent, RoundedCornerShape(topEnd = 6.dp, bottomEnd = 6.dp))
                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp)
                .fillMaxHeight()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = remember(currentValue, onValueChange) {
                        {
                            // Example: at 1 a click reports 0, and at 0 or below nothing is
                            // reported, so this button never reports a negative value.
                            if (currentValue > 0) {
                                onValueChange(currentValue - 1)
                            }
                            Unit
                        }
                    }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A single bar, the same size as the plus sign's horizontal bar, forms the minus sign.
            Box(
                Modifier
                    .size(12.dp, 1.6.dp)
                    .background(LocalAppColors.current.accent, RectangleShape)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(2131887232),
                color = LocalAppColors.current.accent,
                style = LocalTypography.current.bodyMd
            )
        }
    }
}

/**
 * Places a title above a QuantityStepper with a 2dp gap. maxValue defaults to null, so the stepper
 * is unbounded unless a limit is passed. The modifier applies to the column, and the inner stepper
 * fills the column's width.
 */
@Composable
internal fun LabeledQuantityStepper(
    modifier: Modifier = Modifier,
    title: String,
    currentValue: Int,
    maxValue: Int? = null,
    onQuantityChange: (Int) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 6.dp),
            style = LocalTypography.current.bodyMd
        )

        Spacer(modifier = Modifier.height(2.dp))

        QuantityStepper(
            currentValue = currentValue,
            maxValue = maxValue,
            onValueChange = onQuantityChange
        )
    }
}
