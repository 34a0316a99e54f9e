package app.core.common.state

/** Written (it stands nowhere): a form field's value, as the user left it ([Unchanged]) or set it. */
sealed class Change<out T> {
    abstract val value: T?

    object Unchanged : Change<Nothing>() {
        override val value: Nothing? get() = null
    }

    class Changed<T>(override val value: T) : Change<T>()
}
