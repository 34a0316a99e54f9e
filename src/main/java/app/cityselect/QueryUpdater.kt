/*
 * Builds a callback that stores each new text into the query state.
 */
package app.cityselect

import androidx.compose.runtime.MutableState

fun QueryUpdater(query: MutableState<String>): (String) -> Unit {
    return { query.value = it }
}
