/*
 * Runs the wrapped callback on every invoke, whatever switchCase holds.
 */
package app.di2

internal class DelegatingAction(val switchCase: Int, val callback: () -> Unit) : () -> Unit {
    override fun invoke(): Unit = when (switchCase) {
        0 -> callback()
        1 -> callback()
        else -> callback()
    }
}
