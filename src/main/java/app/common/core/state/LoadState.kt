package app.common.core.state

/** Written (it stands nowhere): what the last-second list loads: under way, loaded, or failed. */
sealed class LoadState<T> {
    class LoadingState<T> : LoadState<T>()

    class Success<T>(@JvmField val data: T) : LoadState<T>()

    class Error<T>(@JvmField val throwable: Throwable) : LoadState<T>()
}
