/*
 * A no-op action: invoking it does nothing and returns Unit.
 */
package app.dictionary.ui

private object EmptyActionLambda : () -> Unit {
    override fun invoke() {

    }
}
