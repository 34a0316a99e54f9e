package app.core.common.state

/** Written (it stands nowhere): a request's state for the older Java screens: under way, done, or failed with a message. */
sealed class LoadState<T> {
    /** What the request gave, when it gave something. */
    open fun getData(): T? = null

    class LoadingState<T> : LoadState<T>()

    class Done<T>(private val data: T? = null) : LoadState<T>() {
        override fun getData(): T? = data
    }

    class Error<T>(@JvmField val message: CharSequence?, @JvmField val code: Int) : LoadState<T>()
}
