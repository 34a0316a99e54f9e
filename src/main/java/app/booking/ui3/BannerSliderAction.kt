package app.booking.ui3

import com.google.android.gms.internal.measurement.S1_2
import home.screen.HomeScreenItemEntity

/**
 * Which branch runs depends on kind; target, arg and p1 must have the types that branch casts to,
 * or invoke throws ClassCastException.
 */
class BannerSliderAction(private val target: Any, private val kind: Int, private val arg: Any?) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must be a non-null String even though only this cast uses it.
                p1 as String
                @Suppress("UNCHECKED_CAST")
                val cb = target as (HomeScreenItemEntity) -> Unit
                cb(arg as HomeScreenItemEntity)
                return Unit
            }

            1 -> {
                val text = p1 as S0.b_2
                val state = target as L.w0_2
                val session = state.e
                val callback = state.t
                if (session != null) {
                    // replace the whole content with the new text
                    val commands = listOf<Y0.k_2>(Y0.h_2(), Y0.a_2(text, 1))
                    val value = state.d.a(commands)
                    session.a(null, value)
                    callback.invoke(value)
                    // Both paths return true, so the caller cannot tell whether a session was
                    // present.
                    return true
                }
                // Without a session, both S1_2.b arguments are the text length, e.g. 3 and 3 for
                // "abc".
                val s = text.a
                val length = s.length
                callback.invoke(Y0.M_2(4, s, S1_2.b(length, length)))
                return true
            }

            else -> {
                p1 as Y.O_2
                val s = target as V.q_2
                s.y = arg as Q.d1_2
                s.i()
                return V.e_2()
            }
        }
    }
}
