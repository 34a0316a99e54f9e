/*
 * A snapshotFlow producer that reads the state's isDragging value.
 */
package app.ui.compose2

internal class ReorderableStateProvider(private val state: ReorderableState<*>) : () -> Any? {
    override fun invoke(): Any? = state.isDragging
}
