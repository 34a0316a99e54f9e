package app.common.result

class ConsumableEvent<T>(val value: T) {
    var consumed = false
        private set

    /** The value while it is not consumed yet, without consuming it (room management's guide event). */
    fun peekContent(): T? = if (consumed) null else value

    fun consume(): T? {
        return if (consumed) null else value.also { consumed = true }
    }

    /** The forms the room registration's steps call (`bradador/v3`). */
    fun consume(eventHandler: (T) -> Unit) = consumeWith(eventHandler)

    fun observe(eventHandler: (T) -> Unit) = consumeWith(eventHandler)

    fun handle(eventHandler: (T) -> Unit) = consumeWith(eventHandler)

    fun consumeWith(eventHandler: (T) -> Unit) {
        if (!consumed) {
            // The flag is set before the handler runs, so a handler that throws still consumes the
            // event.
            consumed = true
            eventHandler(value)
        }
    }
}
