package app.booking.ui

class IndexedActionHandler(private val handler : Any,
                           private val items: List<*>, val evidence: Int) :
    Function1<Int, Any?> {

    // The handler is only type-checked; the result is always null.
    override fun invoke(index: Int): Any? {
        // evidence 0 casts handler to ActionRegistry and any other value casts it to
        // NullItemMapper. A mismatch throws ClassCastException.
        return if (evidence == 0) {
            items[index]
            handler as ActionRegistry
            null
        } else {
            items[index]
            handler as NullItemMapper
            null
        }
    }
}
