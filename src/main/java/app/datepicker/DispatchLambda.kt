/*
 * Routes one argument by kind: kind 0 reads the element at that index of the target list and
 * returns null, kind 1 stores a Boolean into the target's q value, and any other kind runs a
 * no-argument action through the target's handler.
 */
package app.datepicker

import L.w0_2
import android.os.Looper
import app.layout2.H_2

class DispatchLambda(
    val kind: Int,
    val target: Any,
) : kotlin.jvm.internal.Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // A non-Number argument throws here.
            val idx = (p1 as Number).toInt()
            (target as List<*>)[idx]
            null
        }
        1 -> {
            val value = p1 as Boolean
            (target as w0_2).q.value = value
            kotlin.Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val action = p1 as () -> Unit
            // Runs the action directly when already on the view's looper, otherwise posts it.
            with(target as H_2) {
                if (handler?.looper == Looper.myLooper()) action() else handler?.post { action() }
            }
            kotlin.Unit
        }
    }
}
