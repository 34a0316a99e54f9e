/*
 * Ignores its argument and returns null for any input value.
 */
package app.dictionary.ui

object NoOpLambda : (Any?) -> Any?{

    override fun invoke(value: Any?) = null
}
