/*
 * Kind 0 ignores arg and returns captured as a String; kind 1 writes the Boolean arg into
 * captured's value; any other kind hands both to w_2.a.
 */
package app.calendar

import Q0.A_2
import Y.o0_2
import m1.u_2
import m1.w_2

// Several small lambdas share this class; kind selects which body runs.
class DispatchLambda2(
    private val kind: Int,
    private val captured: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> captured as String
            1 -> {
                (captured as o0_2<Boolean>).value = arg as Boolean
                Unit
            }
            else -> {
                w_2.a(arg as A_2, captured as u_2)
                Unit
            }
        }
    }
}
