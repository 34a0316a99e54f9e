/*
 * One function object that runs one of three bodies chosen by kind, casting target and source to
 * the types that body needs. Kind 0 looks up a room by index and returns its id through
 * TitleExtractor. Kind 1 forwards edited text only when it differs from the current value. Any
 * other kind stores the value as the howToHostAccept criterion.
 */
package app.booking.ui

import androidx.compose.ui.text.input.TextFieldValue
import app.di2.RateAndCommentUiState
import app.di2.RateAndCommentViewModel
import app.lanberel.note.NoteTextUpdater
import app.bradador.model.RoomType

// kind selects which of the shared lambda bodies runs
private class MultiActionLambda(
    private val kind: Int,
    private val target: Any,
    private val source: Any,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // For example, value 2 returns the id of source[2]. An index out of range throws.
            0 -> (target as TitleExtractor).invoke((source as List<RoomType>)[(value as Number).toInt()])
            1 -> {
                val newValue = value as TextFieldValue
                // TextFieldValue equality compares text, selection and composition, so moving the
                // cursor alone also counts as a change and is forwarded.
                if ((target as TextFieldValue) != newValue) (source as NoteTextUpdater).invoke(newValue)
                Unit
            }
            else -> (target as RateAndCommentViewModel).updateCriteria((source as RateAndCommentUiState).criteria.copy(howToHostAccept = (value as Number).toInt()))
        }
    }
}
