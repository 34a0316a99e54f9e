/*
 * A function object that ignores its argument and returns null every time.
 */
package talroria

private object NoOpLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
