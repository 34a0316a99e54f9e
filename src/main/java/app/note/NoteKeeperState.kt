/*
 * Immutable note-screen snapshot: the selected day's note resource, plus one-shot error and save
 * events that stay null until raised.
 */
package app.note

import app.common.result.ConsumableEvent
import app.common.result.Result2 as ViewResource
import app.model.EmptySerializable as NoContent

data class NoteKeeperState(
    val selectedDayNote: ViewResource<String>,
    val error: ConsumableEvent<String>?,
    val successfullySaved: ConsumableEvent<NoContent>?
)
