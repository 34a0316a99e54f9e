/*
 * Wraps a target and a payload in one function object whose invoke casts both according to mode.
 * The secondary constructor builds mode 0 from a Long callback and a radio item.
 */
package app.booking.ui

import app.itemmodels.RadioButtonDataModel
import app.tabs.ui.NoOpTabClickHandler
import java.io.Serializable
import java.util.ArrayList

/** One callback class serving several call sites; [mode] selects the behaviour. */
class MultiModeLambda(
    private val target: Serializable,
    private val payload: Any,
    private val mode: Int,
) : (Any?) -> Any? {

    constructor(
        onServiceItemClick: (Long) -> Unit,
        item: RadioButtonDataModel,
    ) : this(onServiceItemClick as Serializable, item, 0)

    override fun invoke(arg: Any?): Any? = when (mode) {
        // The argument must be a Number, but target receives the item's itemId, not the argument.
        0 -> {
            (arg as Number).toLong()
            (target as (Long) -> Unit).invoke((payload as RadioButtonDataModel).itemId)
        }
        1 -> {
            (payload as ArrayList<*>).get((arg as Number).toInt())
            target as NoOpTabClickHandler
            null
        }
        else -> {
            // Any mode other than 0 or 1 expects target to be a String and payload a () -> Unit; a
            // failed cast throws ClassCastException.
            val receiver = arg as Q0.A_2
            Q0.x_2.e(receiver, target as String)
            receiver.a(Q0.k_2.b, Q0.a_2(null, Q.v1_2(0, payload as () -> Unit)))
            Unit
        }
    }
}
