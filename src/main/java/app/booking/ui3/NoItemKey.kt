package app.booking.ui3

/** Content type for every lazy list item: none. */
internal object NoItemKey : (Any?) -> Any? {

    /**
     * Ignores its argument and yields null for every item.
     */
    override fun invoke(item: Any?): Any? = null
}
