/*
 * Builds a callback that empties the shared query state when invoked.
 */
package app.cityselect

import androidx.compose.runtime.MutableState

fun ClearQueryAction(query: MutableState<String>): () -> Unit {
    return { query.value = "" }
}
