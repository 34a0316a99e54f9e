/*
 * Function object whose every invoke simply runs the wrapped callback.
 */
package app.di2

internal class CallbackWrapper(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
