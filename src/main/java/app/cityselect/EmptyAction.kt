/*
 * A callback that does nothing, used by OtgSwitchLambda as its click handler.
 */
package app.cityselect

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
