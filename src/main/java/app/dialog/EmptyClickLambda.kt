/*
 * Single shared click callback whose invoke does nothing.
 */
package app.dialog

internal object EmptyClickLambda : () -> Unit {
    override fun invoke() {
    }
}
