package app.reply

/**
 * Singleton function that ignores its argument and always returns null.
 */
object NullResultLambda : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = null
}
