/*
 * Returns null for every argument, so items get no distinct content type.
 */
package app.peldadex

internal object NullContentTypeFactory : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return null
    }
}
