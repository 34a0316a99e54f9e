package core.app.util.state

/** Written (it stands nowhere): what a screen loads: under way, failed with its message, or loaded. */
sealed class LoadState<out T> {
    class LoadingState<T> : LoadState<T>()
    class LoadError<T>(@JvmField val message: String) : LoadState<T>()
    class LoadSuccess<T>(@JvmField val value: T) : LoadState<T>()

    fun valueOrNull(): T? = (this as? LoadSuccess<T>)?.value
}
