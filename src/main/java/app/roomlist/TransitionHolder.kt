/*
 * Shared mutable holder for a lock object, queued animation items and a pending recompose scope.
 */
package app.roomlist

class TransitionHolder<T : SnackbarData<*>> {
    var lock: Any = Any()
    val items = ArrayList<FadeInFadeOutAnimationItem<T>>()
    var pendingTransition: androidx.compose.runtime.RecomposeScope? = null
}
