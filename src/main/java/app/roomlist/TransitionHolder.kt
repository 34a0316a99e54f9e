package app.roomlist

/**
 * Holds the animated snackbar items, a lock object and an optional pending transition.
 */
class TransitionHolder<T : SnackbarData<*>> {
    var lock: Any = Any()
    val items = ArrayList<FadeInFadeOutAnimationItem<T>>()
    var pendingTransition: Y.E0_2? = null
}
