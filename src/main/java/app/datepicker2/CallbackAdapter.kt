/*
 * Wraps a callback as a no-argument function: types 0 and 1 call it bare, other types pass "".
 */
package app.datepicker2

@Suppress("UNCHECKED_CAST")
class CallbackAdapter(
    val callback: Function<*>,
    val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            1 -> (callback as () -> Unit)()
            0 -> (callback as () -> Unit)()
            else -> (callback as (String) -> Unit)("")
        }
    }
}
