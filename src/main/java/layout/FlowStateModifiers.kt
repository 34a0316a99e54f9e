package layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Records this layout as the scrolled content whose sections [state] measures.
 */
fun Modifier.trackLayout(state: FlowState): Modifier =
    onGloballyPositioned { state.coordinates = it }

/**
 * Records the top of this section, under [key], as an offset within the content that
 * [trackLayout] recorded, so that the screen can scroll to it.
 */
fun Modifier.toolbarAnchor(state: FlowState, key: Any): Modifier =
    onGloballyPositioned { coordinates ->
        val content = state.coordinates
        if (content != null && content.isAttached && coordinates.isAttached) {
            state.positions[key] = FlowState.Anchor(content.localPositionOf(coordinates, Offset.Zero).y)
        }
    }
