package app.core.shared.state

/** Written (it stands nowhere): a load's state for the instant booking screens: under way, done with its data, or failed with a message. */
sealed class LoadState<out T> {
    open fun getData(): T? = null

    class LoadingState<out T> : LoadState<T>()

    class SuccessState<out T>(@JvmField val data: T) : LoadState<T>() {
        override fun getData(): T = data
    }

    class ErrorState<out T>(@JvmField val message: String) : LoadState<T>()
}
