package core.app.util.event

/** Written (it stands nowhere): a value handed on once; its reader sets [handled]. */
class Event<T>(@JvmField val content: T) {
    @JvmField
    var handled: Boolean = false

    /** The content the first time it is asked for, then null. */
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
