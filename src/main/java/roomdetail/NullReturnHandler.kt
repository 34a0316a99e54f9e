/*
 * A single shared function object that returns null for any input.
 */
package roomdetail

internal object NullReturnHandler: (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
