package app.cityselect

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.di2.RateAndCommentViewModel
import app.map.cluster.RoomIdProperty

/** Writes the new value into a boolean state. */
internal class FilterCallbackLambda(
    private val flagState: MutableState<Boolean>,
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        flagState.value = it
    }
}

/** Appends the given tag to the view model's selected tags. */
internal class AddTagLambda(private val viewModel: RateAndCommentViewModel) : (String) -> Unit {

    override fun invoke(p1: String) {
        val state = viewModel.uiState
        val value = state.value
        // Writes a copied state holding a new tag collection, so observers see a new value rather
        // than an in-place change.
        state.value = value.copy(selectedTags = value.selectedTags + p1)
    }
}

/** Key of the item at the given index. */
internal class ItemKeyLambda(private val items: List<*>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The index must lie within items, or the list lookup throws.
        return RoomIdProperty.get(items[index])
    }
}

/** True while the destination has no saved back stack. */
internal class UnsavedDestinationLambda(private val navController: NavController) : (NavDestination) -> Boolean {

    override fun invoke(destination: NavDestination): Boolean {
        // Saved entries are keyed by destination id, so any entry for that id makes this false.
        return !navController.backStackMap.containsKey(destination.id)
    }
}

/** Applies the animated alpha to the graphics layer. */
internal class LayerAlphaLambda(private val alpha: State<Float>) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        // Reading the state inside the layer block means alpha changes redo only the layer step,
        // not recomposition.
        scope.alpha = alpha.value
    }
}
