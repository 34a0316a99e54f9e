/*
 * Ignores its argument and always returns null; FormViewModel passes it as contentType.
 */
package app.peldadex

internal object NullKeyFactory : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return null
    }
}
