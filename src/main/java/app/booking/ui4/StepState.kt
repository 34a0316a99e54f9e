package app.booking.ui4

import androidx.compose.ui.graphics.Color

/**
 * How one step of a booking's progress is drawn: its circle shows a check, a cross or its
 * [number] by [status]; [lineColor] colours the connector to the next step.
 */
data class RoomDetailV2State(
    val number: String,
    val title: String,
    val iconColor: Color,
    val backgroundColor: Color,
    val lineColor: Color = backgroundColor,
    val status: StepStatus,
)

/**
 * What a step's circle shows: done (Check), failed (Error) or its number (Label).
 */
enum class StepStatus {
    Check,
    Error,
    Label,
}
