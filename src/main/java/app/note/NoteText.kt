package app.note

import app.common.result.Result2

/** Written (NoteViewModel calls it): the selected day's note, now holding the saved [text]. */
internal fun Result2<String>.withText(text: () -> String): Result2<String> = Result2.Ok(text())
