package comments.list

/**
 * Ignores its argument and always returns null, whatever it is given.
 */
object NullSelector : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
