package app.roomlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.RecomposeScope

/**
 * What SnackbarStack keeps across recompositions: the data it last showed, the items it draws
 * (the shown one and those still fading out) and the scope to invalidate once an item is gone.
 */
internal class SnackbarStackState<T> {
    var lastData: T? = null
    val items = mutableListOf<SnackbarStackItem<T>>()
    var scope: RecomposeScope? = null
}

/** One drawn snackbar: its data and the animation that wraps its content. */
internal class SnackbarStackItem<T>(
    val key: T,
    val transition: @Composable (children: @Composable () -> Unit) -> Unit,
)
