package text

import androidx.compose.runtime.State

/**
 * Tracks whether a state, or the state of any parent tracker, has changed
 * since this tracker was created.
 */
class ChangeTracker(
    val state: State<Any?>,
    val parent: ChangeTracker?
) {
    /**
     * Captured once at construction and compared by identity, so an equal new instance counts as a
     * change.
     */
    val initialValue = state.value

    fun hasChanged(): Boolean =
        state.value !== initialValue || (parent != null && parent.hasChanged())
}
