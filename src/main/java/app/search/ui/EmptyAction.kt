/*
 * A single shared no-argument callback whose invocation does nothing and returns Unit.
 */
package app.search.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
