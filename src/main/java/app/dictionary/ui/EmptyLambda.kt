/*
 * One-argument function that ignores its input and returns null.
 */
package app.dictionary.ui

object EmptyLambda : (Any?) -> Any?{

    override fun invoke(t: Any?) = null
}
