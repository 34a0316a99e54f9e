/*
 * Builds a handler that reports an empty search string and then calls onDone.
 */
package app.cityselect

fun ClearSearchAction(onSearchChange: (String) -> Unit, onDone: () -> Unit): () -> Unit = {
    onSearchChange("")
    onDone()
}
