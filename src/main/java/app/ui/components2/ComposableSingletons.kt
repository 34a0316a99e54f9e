/*
 * Holds ten shared composable lambdas, each created once by g0.a_2 with its own integer key and
 * exposed as a static field so every caller reuses one instance. Six pass a Tg.a_2.g lookup of a
 * numeric id to U4.b, three pass an icon to M1_2.b, and editButtonContent does both with colour
 * and style read from the composer. Only cancelIcon keeps state, filling the static T.b_2.a on its
 * first run.
 */
package app.ui.components2

import D.B0_2
import L.G0
import Q.M1_2
import Q.U4
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.Typography
import app.ui2.mirrorInRtl
import icons2.EditIcon
import r0.H_2
import r0.u0_2

// Each entry skips its body when nothing changed and the composer allows skipping.
object ComposableSingletons {

    @JvmField
    val firstText = g0.a_2(-881916511, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            // The test keeps the low two bits of changed: 6 (binary 110) yields 2, so this branch
            // is taken if composer.t() also holds, while 7 yields 3 and the body runs.
            composer.y()
        } else {
            // Across the six text entries only the id passed to Tg.a_2.g differs; every other
            // argument to U4.b is identical.
            U4.b(Tg.a_2.g(2131886481, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
        }
    })

    @JvmField
    val mirroredIcon = g0.a_2(-1461558849, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            // mirroredOutlinedIcon repeats this call with T.k_2.a() as the icon source.
            M1_2.b(S.a_2.a(), null, mirrorInRtl(Modifier), 0L, composer, 432, 8)
        }
    })

    @JvmField
    val editButtonContent = g0.a_2(-1790994465, false, { _: B0_2, composer: Y.j_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            // This lambda takes an extra leading B0_2, so its test masks 0x11 and compares with
            // 16: changed = 16 may take this branch, while 17 or 0 runs the body.
            composer.y()
        } else {
            val modifier = androidx.compose.foundation.layout.g_2.m(Modifier, 24)
            val icon = EditIcon
            val colorsLocal = LocalAppColors
            // Both the icon here and the label below use AppColors.primary, read through
            // composer.z each time; the plain icon entries pass 0L in this slot.
            M1_2.b(icon, null, modifier, (composer.z(colorsLocal) as AppColors).primary, composer, 432, 0)
            val label = Tg.a_2.g(2131886304, composer)
            val style = (composer.z(LocalAppTypography) as Typography).button
            // Unlike the plain text entries, this call passes the primary colour and
            // Typography.button, and ends with 65530 rather than 131070.
            U4.b(label, null, (composer.z(colorsLocal) as AppColors).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                0, 0, 65530)
        }
    })

    @JvmField
    val mirroredOutlinedIcon = g0.a_2(457412940, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            M1_2.b(T.k_2.a(), null, mirrorInRtl(Modifier), 0L, composer, 432, 8)
        }
    })

    @JvmField
    val secondText = g0.a_2(-379523687, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            U4.b(Tg.a_2.g(2131886301, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
        }
    })

    @JvmField
    val thirdText = g0.a_2(-1456624840, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            U4.b(Tg.a_2.g(2131886302, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
        }
    })

    @JvmField
    val cancelIcon = g0.a_2(-1572119941, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            // Builds the outlined cancel vector once and caches it.
            var icon = T.b_2.a
            // T.b_2.a is a static slot, so the builder runs only while it is null; once set, every
            // later call reuses the stored value.
            if (icon == null) {
                val builder = x0.d_2.a_2("Outlined.Cancel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = x0.l_2.a
                val fill = u0_2(H_2.b)
                // The path is built in three runs, each closed by path.c(): one from (12, 2), one
                // from path.j(12, 20), and one from path.j(15.59, 7) followed by eleven path.h
                // calls.
                val path = G0.c(12.0f, 2.0f)
                path.d(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f)
                path.m(4.47f, 10.0f, 10.0f, 10.0f)
                path.m(10.0f, -4.47f, 10.0f, -10.0f)
                path.l(17.53f, 2.0f, 12.0f, 2.0f)
                path.c()
                path.j(12.0f, 20.0f)
                path.e(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                path.m(3.59f, -8.0f, 8.0f, -8.0f)
                path.m(8.0f, 3.59f, 8.0f, 8.0f)
                path.m(-3.59f, 8.0f, -8.0f, 8.0f)
                path.c()
                path.j(15.59f, 7.0f)
                path.h(12.0f, 10.59f)
                path.h(8.41f, 7.0f)
                path.h(7.0f, 8.41f)
                path.h(10.59f, 12.0f)
                path.h(7.0f, 15.59f)
                path.h(8.41f, 17.0f)
                path.h(12.0f, 13.41f)
                path.h(15.59f, 17.0f)
                path.h(17.0f, 15.59f)
                path.h(13.41f, 12.0f)
                path.h(17.0f, 8.41f)
                path.c()
                // path.a goes to the builder with fill; builder.c() then yields the value cached
                // in T.b_2.a.
                x0.d_2.a_2.b(builder, path.a, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
                icon = builder.c()
                T.b_2.a = icon
            }
            M1_2.b(icon, null, null, 0L, composer, 48, 12)
        }
    })

    @JvmField
    val fourthText = g0.a_2(-826163237, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            U4.b(Tg.a_2.g(2131886303, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
        }
    })

    @JvmField
    val fifthText = g0.a_2(995687248, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            U4.b(Tg.a_2.g(2131886315, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
        }
    })

    @JvmField
    val sixthText = g0.a_2(988597551, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            U4.b(Tg.a_2.g(2131886316, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
        }
    })
}
