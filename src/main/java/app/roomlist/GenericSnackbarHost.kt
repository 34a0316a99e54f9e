package app.roomlist

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalAccessibilityManager

/**
 * Renders the current snackbar with [content] and keeps replaced snackbars in the
 * stack until their exit transition has finished.
 *
 * The transition is tracked by comparing the current [data] against the
 * last known data.
 */
@Composable
fun SnackbarStack(
    data: SnackbarData<*>?,
    modifier: Modifier = Modifier,
    content: @Composable (SnackbarData<*>) -> Unit,
) {
    // Survives recomposition; holds the last data, the rendered items and the recompose scope.
    val state = remember { SnackbarStackState<SnackbarData<*>>() }
    // The item list is rebuilt only when the shown data changes.
    if (data != state.lastData) {
        state.lastData = data
        // Old keys are kept so outgoing snackbars keep rendering while they fade. New data goes
        // last and draws on top in the Box.
        val keys: MutableList<SnackbarData<*>?> = state.items.map { it.key }.toMutableList()
        // Keeps the same data from being added twice.
        if (!keys.contains(data)) {
            keys.add(data)
        }
        state.items.clear()
        // Null entries are dropped, so null data only lets the remaining items fade out.
        for (itemData in keys.filterNotNull()) {
            state.items.add(
                SnackbarStackItem(itemData) { children ->
                    val visible = itemData == data
                    // An entering item fades in from 0; a leaving one fades out from full opacity.
                    val opacity = remember { Animatable(if (visible) 0f else 1f) }
                    // Keyed on visible, so a new value cancels the running animation and restarts
                    // from the current opacity.
                    LaunchedEffect(visible) {
                        AnimatedOpacityEffect(opacity, visible, tween()) {
                            // Drop the snackbar once it has faded out.
                            if (itemData != state.lastData) {
                                // Re-checked because the same data may have become current again
                                // during the fade.
                                state.items.removeAll { it.key == itemData }
                                // The item list is not observable state, so the Box must be
                                // invalidated explicitly to stop drawing the removed item.
                                state.scope?.invalidate()
                            }
                        }
                    }
                    val scale = remember { Animatable(if (visible) 0.8f else 1f) }
                    LaunchedEffect(visible) {
                        AnimatedScaleEffect(scale, visible, tween())
                    }
                    Box(
                        modifier = Modifier.graphicsLayer(
                            scaleX = scale.value,
                            scaleY = scale.value,
                            alpha = opacity.value,
                        ),
                    ) {
                        children()
                    }
                },
            )
        }
    }
    Box(modifier = modifier) {
        // Captured here so the fade-out callback can trigger recomposition.
        state.scope = currentRecomposeScope
        for (item in state.items) {
            // Keying by data keeps each item's remembered Animatables across list rebuilds.
            key(item.key) {
                item.transition { content(item.key) }
            }
        }
    }
}

/**
 * Wraps [SnackbarStack] with auto-dismiss.
 *
 * Provides two functionalities:
 * 1. **Auto-dismiss** — the snackbar is dismissed after its [SnackbarDuration].
 * 2. **Animation** — uses [SnackbarStack] for enter/exit transitions.
 *
 * @param hostState The [GenericSnackbarHostState] holding the current snackbar.
 * @param modifier Modifier for positioning.
 * @param onDismiss Called after the auto-dismiss timer fired and the snackbar was dismissed.
 * @param content Renders a single snackbar for the given [SnackbarData].
 */
@Composable
fun GenericSnackbarHost(
    hostState: GenericSnackbarHostState<*>,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    content: @Composable (SnackbarData<*>) -> Unit,
) {
    val currentData = hostState.currentSnackbarData
    val accessibilityManager = LocalAccessibilityManager.current
    // A new snackbar cancels the previous timer and starts its own; null data just ends the old
    // one.
    LaunchedEffect(currentData) {
        GenericSnackbarAutoDismiss(currentData, accessibilityManager, onDismiss)
    }
    SnackbarStack(
        modifier = modifier,
        data = hostState.currentSnackbarData,
        content = content,
    )
}
