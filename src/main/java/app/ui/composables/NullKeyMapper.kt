/*
 * Ignores the given index and always returns null as the key.
 */
package app.ui.composables

object NullKeyMapper {
    operator fun invoke(index: Int): Any? {
        return null
    }
}
