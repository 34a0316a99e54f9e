/*
 * Chooses between two bodies from [enabled]. When true, it passes the progressIndicator color from
 * LocalAppColors to K2_2.a with a modifier built from the base value and 20f, then calls S1_2.a
 * with one built from 6f. When false, it passes [label] to U4.b with the remaining arguments left
 * at fixed defaults.
 */
package app.checkout

import D.B0_2
import Q.K2_2
import Q.U4
import Y.j_2
import com.google.android.gms.internal.measurement.S1_2
import app.theme.AppColors
import theme.LocalAppColors

/**
 * Button content that renders a progress indicator while [enabled] is true and the provided
 * [label] otherwise.
 */
class OtgNormalButtonContent(
    private val label: String,
    private val enabled: Boolean,
) : (B0_2, j_2, Int) -> Unit {
    override fun invoke(scope: B0_2, composer: j_2, changed: Int) {
        // The first branch runs only when bits 0x10 and 0x11 of changed mask to exactly 0x10 and
        // composer.t() returns true. For example, changed 0x10 reaches t(), but 0x11 masks to 0x11
        // and falls through.
        if ((changed and 0x11) == 0x10 && composer.t()) {
            composer.y()
        } else if (enabled) {
            // Each branch sits between its own M key and a matching D call, so the two branches
            // are recorded under different keys.
            composer.M(1674364328)
            // The same base value feeds both modifiers, one sized with 20f and one with 6f.
            val spacerModifier_top = androidx.compose.ui.e_2.a_2.a
            val spacerModifier =
                androidx.compose.foundation.layout.g_2.m(
                    spacerModifier_top,
                    20f
                )
            K2_2.a(
                0.0f,
                0,
                6,
                28,
                (composer.z(LocalAppColors) as AppColors).progressIndicator(),
                0L,
                composer,
                spacerModifier
            )
            S1_2.a(
                composer,
                androidx.compose.foundation.layout.g_2.r(
                    spacerModifier_top,
                    6f
                )
            )
            composer.D()
        } else {
            composer.M(1674649032)
            U4.b(
                label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131070
            )
            composer.D()
        }
    }
}
