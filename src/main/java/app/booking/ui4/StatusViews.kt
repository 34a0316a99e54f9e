/*
 * Draws a four-step booking progress tracker. StatusIndicator turns a BookingStatus into four step
 * states. StatusSteps lays those states out as circles joined by connector lines, with a row of
 * titles underneath. StatusItem, StatusDot and StatusText draw the single pieces. Every step state
 * starts from one of the stepOne to stepFour builders, and StatusIndicator overrides fields
 * through copy to mark a step as done, current or failed. The top-level strokeWidth is shared by
 * the circle outline and the connector, so changing it changes both together.
 */
package app.booking.ui4

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.BookingStatus
import ir.cyvimex.booking.R
import app.di.FormatUtils

/**
 * Draws one step as a 30dp circle: a faint fill of backgroundColor at 10% alpha under an outline
 * in iconColor, with the content chosen by status. Providing iconColor as LocalContentColor is
 * what tints the Check and Close icons and the number text, since none of them passes a colour of
 * its own.
 */
@Composable
fun StatusItem(state: RoomDetailV2State) {
    val iconColor = state.iconColor
    val backgroundColor = state.backgroundColor
    CompositionLocalProvider(LocalContentColor provides iconColor) {
        Box(
            modifier = Modifier
                .size(30.dp)
                .drawBehind {
                    // drawCircle with no radius or centre uses half the smaller side around the
                    // box centre, so fill and outline share one radius. The outline is centred on
                    // the box edge, so half of its 2dp width lies outside the 30dp bounds.
                    drawCircle(color = backgroundColor.copy(alpha = 0.1f))
                    drawCircle(color = iconColor, style = Stroke(width = strokeWidth.toPx()))
                }, contentAlignment = Alignment.Center){
            // The else branch leaves the circle empty, showing only the fill and outline.
            when (state.status) {
                StepStatus.Check -> {
                    Icon(Icons.Default.Check, contentDescription = null)
                }

                StepStatus.Error -> {
                    Icon(Icons.Default.Close, contentDescription = null)
                }

                // state.number is shown exactly as it was built, so any localisation of the digit
                // happens in the step builders.
                StepStatus.Label -> Text(
                    text = state.number, style = MaterialTheme.typography.subtitle1
                )

                else -> {}
            }
        }
    }
}

/**
 * Used three ways: as the circle outline width, as the connector thickness and as the connector's
 * horizontal inset on each side.
 */
val strokeWidth = 2.dp

// Connector line between two step circles, inset horizontally by the stroke width.
@Composable
fun StatusDot(modifier: Modifier, color: Color) = Canvas(modifier = modifier) {
    // Example at density 2: the stroke is 4px, so a 100px-wide canvas draws from x 4 to 96, and
    // the square caps extend each end by half the stroke to x 2 to 98.
    val horizontalInset = strokeWidth.toPx()
    inset(
        left = horizontalInset,
        top = 0f,
        right = horizontalInset,
        bottom = 0f
    ){
        // The line runs along y 0 of the canvas; the canvas has no height modifier and the row
        // centres its children vertically, which places that edge level with the circle centres.
        drawLine(
            color = color,
            start = Offset.Zero,
            end = Offset(size.width, 0f),
            strokeWidth = strokeWidth.toPx(),
            cap = StrokeCap.Square
        )
    }
}

/**
 * Builds four step states for a booking status and passes them to StatusSteps. A completed step
 * gets warningColor for icon, background and line, plus status Check. The current step gets
 * warningColor only as its icon colour and keeps Label, so its number shows over the base fill. A
 * failed step gets errorColor, status Error and a reason title, and keeps its base line colour.
 * Steps after the current one stay as built.
 */
@Composable
fun StatusIndicator(variant: BookingStatus?) {
    when (variant) {
        // With no status, nothing is done yet; only step one's icon colour changes, so it stays a
        // numbered circle.
        null -> {
            StatusSteps(
                stepOne().copy(iconColor = warningColor()),
                stepTwo(),
                stepThree(),
                stepFour()
            )
        }

        // Steps one and two are done, with step two retitled step_2_done, and step three is
        // current.
        BookingStatus.Accepted -> {
            StatusSteps(
                stepOne().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                ),
                stepTwo().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    title = stringResource(R.string.step_2_done),
                    status = StepStatus.Check
                ),
                stepThree().copy(iconColor = warningColor(), status = StepStatus.Label),
                stepFour()
            )
        }

        // Steps one to three are done and step four is current.
        BookingStatus.Confirmed -> {
            StatusSteps(
                stepOne().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                ),
                stepTwo().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    title = stringResource(R.string.step_2_done),
                    status = StepStatus.Check
                ),
                stepThree().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                ),
                stepFour().copy(iconColor = warningColor(), status = StepStatus.Label)
            )
        }

        // Every step is done, so all four circles show a check and all three connectors take
        // warningColor.
        BookingStatus.Finished -> {
            StatusSteps(
                stepOne().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                ),
                stepTwo().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    title = stringResource(R.string.step_2_done),
                    status = StepStatus.Check
                ),
                stepThree().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                ),
                stepFour().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                )
            )
        }

        // Step one is done and step two is current with its base title.
        BookingStatus.New -> {
            StatusSteps(
                stepOne().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                ),
                stepTwo().copy(iconColor = warningColor(), status = StepStatus.Label),
                stepThree(),
                stepFour()
            )
        }

        // Step three fails with the step_3_failed title after two done steps; step four keeps its
        // base state.
        BookingStatus.Unpaid -> {
            StatusSteps(
                stepOne().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                ),
                stepTwo().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    title = stringResource(R.string.step_2_done),
                    status = StepStatus.Check
                ),
                stepThree().copy(
                    iconColor = errorColor(),
                    backgroundColor = errorColor(),
                    title = stringResource(R.string.step_3_failed),
                    status = StepStatus.Error
                ),
                stepFour()
            )
        }

        // Step two fails right after a done step one. The ByGuest and ByPlatform branches below
        // build the same states and differ only in the title resource.
        BookingStatus.Rejected.ByHost -> {
            StatusSteps(
                stepOne().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                ),
                stepTwo().copy(
                    iconColor = errorColor(),
                    backgroundColor = errorColor(),
                    title = stringResource(R.string.step_2_error_second),
                    status = StepStatus.Error
                ),
                stepThree(),
                stepFour()
            )
        }

        BookingStatus.Rejected.ByGuest -> {
            StatusSteps(
                stepOne().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                ),
                stepTwo().copy(
                    iconColor = errorColor(),
                    backgroundColor = errorColor(),
                    title = stringResource(R.string.step_2_error_first),
                    status = StepStatus.Error
                ),
                stepThree(),
                stepFour()
            )
        }

        BookingStatus.Rejected.ByPlatform -> {
            StatusSteps(
                stepOne().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                ),
                stepTwo().copy(
                    iconColor = errorColor(),
                    backgroundColor = errorColor(),
                    title = stringResource(R.string.step_2_error_third),
                    status = StepStatus.Error
                ),
                stepThree(),
                stepFour()
            )
        }

        // Step three fails after two done steps. The three Canceled branches differ only in step
        // three's title resource.
        BookingStatus.Canceled.ByHost -> {
            StatusSteps(
                stepOne().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                ),
                stepTwo().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    title = stringResource(R.string.step_2_done),
                    status = StepStatus.Check
                ),
                stepThree().copy(
                    iconColor = errorColor(),
                    backgroundColor = errorColor(),
                    title = stringResource(R.string.step_3_error_second),
                    status = StepStatus.Error
                ),
                stepFour()
            )
        }

        BookingStatus.Canceled.ByGuest -> {
            StatusSteps(
                stepOne().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                ),
                stepTwo().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    title = stringResource(R.string.step_2_done),
                    status = StepStatus.Check
                ),
                stepThree().copy(
                    iconColor = errorColor(),
                    backgroundColor = errorColor(),
                    title = stringResource(R.string.step_3_error_first),
                    status = StepStatus.Error
                ),
                stepFour()
            )
        }

        BookingStatus.Canceled.ByPlatform -> {
            StatusSteps(
                stepOne().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    status = StepStatus.Check
                ),
                stepTwo().copy(
                    iconColor = warningColor(),
                    backgroundColor = warningColor(),
                    lineColor = warningColor(),
                    title = stringResource(R.string.step_2_done),
                    status = StepStatus.Check
                ),
                stepThree().copy(
                    iconColor = errorColor(),
                    backgroundColor = errorColor(),
                    title = stringResource(R.string.step_3_error_third),
                    status = StepStatus.Error
                ),
                stepFour()
            )
        }

        // Archived and any unlisted status emit nothing, so the tracker takes no space at all.
        BookingStatus.Archived -> {}

        else -> {}
    }
}

/**
 * Example on a 360dp-wide screen: the circle row has 296dp inside its padding, and the four 30dp
 * circles leave 176dp, so each weighted connector gets about 58.7dp. The title row spans the full
 * 360dp, so each title gets 90dp.
 */
@Composable
fun StatusSteps(stepOne: RoomDetailV2State, stepTwo: RoomDetailV2State, stepThree: RoomDetailV2State, stepFour: RoomDetailV2State) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StatusItem(stepOne)
            // Each connector takes the lineColor of the step before it, so a done step colours the
            // line leading to the next step; stepFour.lineColor is never read here.
            StatusDot(Modifier.weight(1f), stepOne.lineColor)
            StatusItem(stepTwo)
            StatusDot(
                Modifier.weight(1f), stepTwo.lineColor
            )
            StatusItem(stepThree)
            StatusDot(Modifier.weight(1f), stepThree.lineColor)
            StatusItem(stepFour)
        }
        // Gap between the circles and their titles.
        Spacer(modifier = Modifier.height(8.dp))
        // This row has no horizontal padding, so title centres fall at 45, 135, 225 and 315dp,
        // while the circle centres in the 360dp example fall at about 47, 136, 224 and 313dp.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            StatusText(stepOne, Modifier.weight(1f))
            StatusText(stepTwo, Modifier.weight(1f))
            StatusText(stepThree, Modifier.weight(1f))
            StatusText(stepFour, Modifier.weight(1f))
        }
    }
}

/**
 * Colours the title with the step's iconColor so it matches the circle outline, and centres it
 * within at most two lines. The parameter named stepOne receives whichever step the caller passes.
 */
@Composable
fun StatusText(stepOne: RoomDetailV2State, modifier: Modifier) = Text(
    text = stepOne.title,
    modifier = modifier,
    color = stepOne.iconColor,
    textAlign = TextAlign.Center,
    maxLines = 2,
    style = MaterialTheme.typography.caption
)

/**
 * Read through colorResource on each call; in this file it is used only as the base icon and
 * background colour in the four step builders.
 */
@Composable
fun successColor(): Color {
    return colorResource(R.color.colorSuccess)
}

/**
 * The colour StatusIndicator gives to completed and current steps.
 */
@Composable
fun warningColor(): Color {
    return colorResource(R.color.colorWarning)
}

/**
 * The colour StatusIndicator gives to the failed step in every Unpaid, Rejected and Canceled
 * branch.
 */
@Composable
fun errorColor(): Color {
    return colorResource(R.color.colorError)
}

/**
 * lineColor is not passed here, so a step's connector colour comes from RoomDetailV2State's
 * default until a branch overrides it.
 */
@Composable
fun stepOne(): RoomDetailV2State {
    // This is the base state that every branch of StatusIndicator copies. Its default status is
    // Label, so an uncopied step renders its number.
    return RoomDetailV2State(
        FormatUtils.formatLocalized(1),
        stringResource(R.string.step_1), successColor(), successColor(), status = StepStatus.Label
    )
}

/**
 * Matches stepOne except for the number and the step_2 title.
 */
@Composable
fun stepTwo(): RoomDetailV2State {
    return RoomDetailV2State(
        FormatUtils.formatLocalized(2),
        stringResource(R.string.step_2), successColor(), successColor(), status = StepStatus.Label
    )
}

/**
 * Matches stepOne except for the number and the step_3 title.
 */
@Composable
fun stepThree(): RoomDetailV2State {
    return RoomDetailV2State(
        FormatUtils.formatLocalized(3),
        stringResource(R.string.step_3), successColor(), successColor(), status = StepStatus.Label
    )
}

/**
 * Matches stepOne except for the number and the step_4 title; its lineColor is never drawn because
 * no connector follows the last step.
 */
@Composable
fun stepFour(): RoomDetailV2State {
    return RoomDetailV2State(
        FormatUtils.formatLocalized(4),
        stringResource(R.string.step_4), successColor(), successColor(), status = StepStatus.Label
    )
}
