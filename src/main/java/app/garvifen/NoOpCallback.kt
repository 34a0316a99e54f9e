/*
 * A single shared function object that ignores its argument and always returns null.
 */
package app.garvifen

object NoOpCallback : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = null
}
