package app.dictionary.ui

/**
 * Function that ignores its argument and returns null.
 */
object NullResultLambda : (Any?) -> Any? {
    /**
     * Returns null for every argument, null included; the argument is never read.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
