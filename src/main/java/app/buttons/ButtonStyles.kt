/*
 * Holds six values, each built by passing g0.a_2 an integer key, false and a lambda that either
 * calls composer.y() or calls U4.b with text fetched by Tg.a_2.g from a fixed integer and the
 * composer. Each value is created once, when ButtonStyles is first initialized, and nothing in the
 * object changes afterwards. Four lambdas take an extra B0_2 first parameter that they ignore, and
 * they test the changed flags against 0x11. titleText and radioRow take only the composer and the
 * flags and test against 3. Only radioRow also builds a layout around its text.
 */
package app.buttons

import D.B0_2
import D.c_2
import D.x0_2
import H0.L_2
import J0.g_2
import Q.U4
import Q.W4_2
import Q.X4_2
import X0.M_2
import Y.j_2
import Y.t1_2
import androidx.compose.ui.e_2
import com.google.android.gms.internal.measurement.S1_2

object ButtonStyles {

    /**
     * U4.b runs unless (changed and 0x11) equals 16 and composer.t() is true. For example, changed
     * = 0x12 gives 0x10 = 16, so composer.t() decides, while changed = 0x13 gives 17 and always
     * reaches U4.b.
     */
    val outlinedToggleButton = g0.a_2(
        497299200,
        false,
        { _: B0_2, composer: j_2, changed: Int ->
            if ((changed and 0x11) == 16 && composer.t()) {
                composer.y()
            } else {
                // Unlike the other U4.b calls, this one passes (composer.z(X4_2.b) as W4_2).k in a
                // slot the others leave null. Its last argument is 65534 (0xFFFE) instead of
                // 131070 (0x1FFFE), a difference of only bit 0x10000. The cast fails if composer.z
                // does not return a W4_2.
                U4.b(
                    Tg.a_2.g(2131887848, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composer.z(X4_2.b) as W4_2).k, composer, 0, 0, 65534
                )
            }
        }
    )

    val toggleButton = g0.a_2(
        -474356183,
        false,
        { _: B0_2, composer: j_2, changed: Int ->
            if ((changed and 0x11) == 16 && composer.t()) {
                composer.y()
            } else {
                U4.b(
                    Tg.a_2.g(2131887846, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        }
    )

    /**
     * This lambda has no B0_2 parameter, so its flags test uses mask 3. With changed = 2, U4.b is
     * skipped only if composer.t() is true, while changed = 3 gives 3 and always renders.
     */
    val titleText = g0.a_2(
        -1506141338,
        false,
        { composer: j_2, changed: Int ->
            if ((changed and 3) == 2 && composer.t()) {
                composer.y()
            } else {
                U4.b(
                    Tg.a_2.g(2131887845, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        }
    )

    val radioRow = g0.a_2(
        1421328233,
        false,
        { composer: j_2, changed: Int ->
            if ((changed and 3) == 2 && composer.t()) {
                composer.y()
            } else {
                // Emits a layout node holding the label followed by a spacer
                val modifier = e_2.a_2.a
                val measurePolicy = x0_2.b(c_2.a, k0.b_2.a_2.j, composer, 0)
                val keyHash = composer.G()
                val locals = composer.B()
                val nodeModifier = androidx.compose.ui.c_2.c(composer, modifier)
                val factory = g_2.a_2.b_5
                // If composer.v() is not a Y.d_2, M_2.g() is called and a NullPointerException is
                // thrown, so none of the later steps run.
                if (composer.v() !is Y.d_2<*>) {
                    M_2.g()
                    throw NullPointerException()
                }
                composer.s()
                if (composer.n()) {
                    composer.x(factory)
                } else {
                    composer.C()
                }
                t1_2.a(composer, g_2.a_2.g_4, measurePolicy)
                t1_2.a(composer, g_2.a_2.f_4, locals)
                val keyHashSetter = g_2.a_2.j
                // The hash from composer.G() goes to L_2.i only when composer.n() is true or
                // composer.g() differs from it, so an unchanged hash is not written again.
                if (composer.n() || composer.g() != keyHash) {
                    L_2.i(keyHash, composer, keyHash, keyHashSetter)
                }
                t1_2.a(composer, g_2.a_2.d_4, nodeModifier)
                U4.b(
                    Tg.a_2.g(2131887466, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
                // After the text, S1_2.a receives the base modifier passed through g_2.r with 12f,
                // and composer.K() is the last call in the branch.
                S1_2.a(composer, androidx.compose.foundation.layout.g_2.r(modifier, 12f))
                composer.K()
            }
        }
    )

    val textButton = g0.a_2(
        963358533,
        false,
        { _: B0_2, composer: j_2, changed: Int ->
            if ((changed and 0x11) == 16 && composer.t()) {
                composer.y()
            } else {
                U4.b(
                    Tg.a_2.g(2131886549, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        }
    )

    val button = g0.a_2(
        -1143217422,
        false,
        { _: B0_2, composer: j_2, changed: Int ->
            if ((changed and 0x11) == 16 && composer.t()) {
                composer.y()
            } else {
                U4.b(
                    Tg.a_2.g(2131887847, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        }
    )
}
