/*
 * Ignores the given item and always returns null as the result.
 */
package app.ui.composables

object NullItemMapper {
    operator fun invoke(item: Any?): Any? {
        return null
    }
}
