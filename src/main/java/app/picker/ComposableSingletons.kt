/*
 * Defines a set of lambdas, each taking a composer and a changed value, created once as properties
 * of one object. Each is wrapped by g0.a_2 with its own integer key and false. Each body first
 * tests the low bits of changed together with composer.t(), and calls composer.y() instead of
 * running its content when both agree. Most bodies pass a vector and a label to M1_2.b and U4.b,
 * with the label looked up by resource id and often styled from ThemeDefaults.LocalTypography. Two
 * vectors are built from path data on first use and kept in static cache fields. textButtonA and
 * textButtonB hand sectionBlockA and sectionBlockB, with a color read from
 * OtgColors.LocalOtgColors, on to z_2.b.
 */
package app.picker

import D.B0_2
import D.v0_2
import L.G0
import Q.G_2
import Q.M1_2
import Q.O1_2
import Q.U4
import Q.X_2
import Q.k0_2
import Y.D0_2
import Y.z_2
import androidx.compose.foundation.layout.g_2
import app.icons.ChattypingIcon
import app.icons2.RecipeIcon
import app.icons2.TrailingIcon
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ButtonDefaults
import app.theme.OtgColors
import app.theme.ThemeDefaults
import com.google.android.gms.internal.measurement.S1_2
import icons2.CalendarIcon
import icons2.TelephoneIcon
import icons2.UserIcon
import r0.H_2
import r0.u0_2

/**
 * The properties are vals of a Kotlin object, so each lambda is created once, on first access to
 * the object, and the same instance is returned afterwards.
 */
object ComposableSingletons {
    /**
     * The string for id 2131886477 is fetched through Tg.a_2.g with the composer. It is passed
     * with null in the style slot and 131070 last, whereas the styled labels below pass a style
     * and 65534.
     */
    val headerText = g0.a_2(-1271122982, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            U4.b(Tg.a_2.g(2131886477, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    })
    /**
     * Passes only T.d_2.a() to M1_2.b, with no modifier and the values 48 and 12. It reads no
     * string and no theme value.
     */
    val emptyIcon = g0.a_2(-508688520, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            M1_2.b(T.d_2.a(), null, null, 0L, composer, 48, 12)
        }
    })
    val chattypingIcon = g0.a_2(653790892, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            // A null cache leads to one build below. Later runs find a non-null value and go
            // straight to the modifier and label steps.
            var icon: x0.d_2? = ChattypingIcon.cache
            // The vector is built on first use and cached afterwards
            if (icon == null) {
                // Every absolute point in the path, such as 6.93, 21.18 or 18.71, 3.96, lies
                // inside the 24-by-24 range given by the four 24.0f values.
                val builder = x0.d_2.a_2("Chattyping", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                // fill is created once per build from H_2.b and is used only when the path is
                // handed to the builder.
                val fill = u0_2(H_2.b)
                // The commands run in order, and the sequence is ended by c() five times. The last
                // three segments start at 6.36, 10.08, then 12.0, 11.16, then 16.56, 11.16, and
                // each is made of two calls whose first arguments are 1.08, 1.08 with offsets of
                // 2.16.
                val path = G0.c(6.93f, 21.18f)
                path.e(0.08f, 0.03f, 0.18f, 0.06f, 0.26f, 0.06f)
                path.g(0.01f)
                path.b(0.61f, 0.61f, false, false, 0.37f, -0.13f)
                path.h(12.21f, 17.4f)
                path.g(6.5f)
                path.e(0.671f, 0.0f, 1.3f, -0.27f, 1.78f, -0.74f)
                path.e(0.48f, -0.46f, 0.74f, -1.11f, 0.74f, -1.77f)
                path.o(-9.6f)
                path.e(0.0f, -0.67f, -0.26f, -1.29f, -0.74f, -1.77f)
                path.b(2.53f, 2.53f, false, false, -1.78f, -0.74f)
                path.h(5.28f, 2.76f)
                path.e(-0.67f, 0.0f, -1.3f, 0.26f, -1.78f, 0.74f)
                path.a(2.5f, 2.5f, false, false, 2.76f, 5.28f)
                path.o(9.6f)
                path.e(0.0f, 0.66f, 0.27f, 1.3f, 0.74f, 1.77f)
                path.e(0.46f, 0.48f, 1.1f, 0.74f, 1.77f, 0.74f)
                path.g(1.32f)
                path.o(3.24f)
                path.b(0.6f, 0.6f, false, false, 0.33f, 0.54f)
                path.c()
                path.j(4.34f, 4.34f)
                path.e(0.25f, -0.25f, 0.58f, -0.38f, 0.93f, -0.38f)
                path.h(18.71f, 3.96f)
                path.e(0.34f, 0.0f, 0.68f, 0.14f, 0.93f, 0.38f)
                path.e(0.25f, 0.25f, 0.38f, 0.58f, 0.38f, 0.93f)
                path.o(9.6f)
                path.e(0.0f, 0.34f, -0.13f, 0.69f, -0.38f, 0.93f)
                path.e(-0.25f, 0.24f, -0.58f, 0.38f, -0.93f, 0.38f)
                path.g(-6.71f)
                path.b(0.61f, 0.61f, false, false, -0.37f, 0.13f)
                path.i(-3.826f, 3.06f)
                path.h(7.797f, 16.8f)
                path.e(0.0f, -0.33f, -0.26f, -0.6f, -0.6f, -0.6f)
                path.h(5.27f, 16.2f)
                path.e(-0.36f, 0.0f, -0.68f, -0.13f, -0.93f, -0.38f)
                path.b(1.36f, 1.36f, false, true, -0.38f, -0.93f)
                path.o(-9.6f)
                path.e(0.0f, -0.36f, 0.13f, -0.68f, 0.38f, -0.93f)
                path.c()
                path.j(6.36f, 10.08f)
                path.b(1.08f, 1.08f, true, true, 2.16f, 0.0f)
                path.b(1.08f, 1.08f, false, true, -2.16f, 0.0f)
                path.c()
                path.j(12.0f, 11.16f)
                path.a(1.08f, 1.08f, true, true, 12.0f, 9.0f)
                path.b(1.08f, 1.08f, false, true, 0.0f, 2.16f)
                path.c()
                path.j(16.56f, 11.16f)
                path.b(1.08f, 1.08f, true, true, 0.0f, -2.16f)
                path.b(1.08f, 1.08f, false, true, 0.0f, 2.16f)
                path.c()
                // path.a and fill go to the builder together with fixed numeric settings. This
                // happens before builder.c(), whose return value is the one stored as the icon.
                x0.d_2.a_2.b(builder, path.a, 1, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
                icon = builder.c()
                // Because the result goes into a shared static field, later runs of this lambda
                // and any other reader of ChattypingIcon.cache reuse the same object.
                ChattypingIcon.cache = icon
            }
            // The same base modifier feeds both the icon's modifier and the label call.
            val modifier = androidx.compose.ui.e_2.a_2.a
            // icon is non-null here on both paths, because the build branch assigns it before
            // reaching this line.
            M1_2.b(icon, null, g_2.m(modifier, 20), 0L, composer, 432, 8)
            // Label id 2131886444 goes through v0_2.a together with modifier and 8. The cast
            // requires the value read for ThemeDefaults.LocalTypography to be an AppTypography;
            // otherwise a ClassCastException is thrown.
            U4.b(v0_2.a(modifier, 8, composer, 2131886444, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.z(ThemeDefaults.LocalTypography) as AppTypography).accentLabelStyle, composer, 0, 0, 65534)
        }
    })
    /**
     * The B0_2 parameter is never read, and the guard tests changed and 0x11 against 16. For
     * changed = 16 or 18 this gives 16 and allows the skip, while changed = 17 gives 17 and forces
     * the body.
     */
    val outlinedButton = g0.a_2(76356596, false, { _: B0_2, composer: Y.j_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            // TelephoneIcon.getTelephoneIcon() is called on every run of the body, so any caching
            // is left to that getter.
            val icon = TelephoneIcon.getTelephoneIcon()
            val modifier = androidx.compose.ui.e_2.a_2.a
            // Uses ButtonDefaults.xlIconSize rather than the literal 20 used by the other icon
            // lambdas, and passes 4 rather than 8 with the label id below.
            M1_2.b(icon, null, g_2.n(ButtonDefaults.xlIconSize, modifier), 0L, composer, 48, 8)
            U4.b(v0_2.a(modifier, 4, composer, 2131886445, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    })
    /**
     * Has the same icon-plus-label shape as chattypingIcon, but takes its vector from
     * CalendarIcon.getCalendarIcon(), uses label id 2131886478 and uses iconLabelStyle.
     */
    val secondaryIcon = g0.a_2(1534074638, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val icon = CalendarIcon.getCalendarIcon()
            val modifier = androidx.compose.ui.e_2.a_2.a
            M1_2.b(icon, null, g_2.m(modifier, 20), 0L, composer, 432, 8)
            U4.b(v0_2.a(modifier, 8, composer, 2131886478, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.z(ThemeDefaults.LocalTypography) as AppTypography).iconLabelStyle, composer, 0, 0, 65534)
        }
    })
    /**
     * Takes its vector from UserIcon.getUserIcon() and uses label id 2131886468, with the same 20
     * and 8 arguments and iconLabelStyle as secondaryIcon.
     */
    val checkIcon = g0.a_2(245190550, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val icon = UserIcon.getUserIcon()
            val modifier = androidx.compose.ui.e_2.a_2.a
            M1_2.b(icon, null, g_2.m(modifier, 20), 0L, composer, 432, 8)
            U4.b(v0_2.a(modifier, 8, composer, 2131886468, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.z(ThemeDefaults.LocalTypography) as AppTypography).iconLabelStyle, composer, 0, 0, 65534)
        }
    })
    /**
     * Builds and caches its vector the same way as chattypingIcon, but under the name "Recipe" in
     * RecipeIcon.cache. Its label id is 2131886456 and it uses iconLabelStyle.
     */
    val recipeIcon = g0.a_2(-466181365, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            var icon: x0.d_2? = RecipeIcon.cache
            // The vector is built on first use and cached afterwards
            if (icon == null) {
                val builder = x0.d_2.a_2("Recipe", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = u0_2(H_2.b)
                // This sequence also has five c() calls. The last two segments start at 9.0, 14.4
                // and 9.6, 9.0, and each pairs a g(4.32f) call with b(0.6f, 0.6f, ...) calls of
                // matching shape.
                val path = G0.c(18.49f, 3.97f)
                path.e(0.25f, -0.35f, 0.55f, -0.49f, 0.8f, -0.49f)
                path.m(0.54f, 0.13f, 0.8f, 0.49f)
                path.e(0.25f, 0.35f, 0.42f, 0.87f, 0.42f, 1.44f)
                path.o(1.93f)
                path.g(-2.44f)
                path.h(18.07f, 5.41f)
                path.e(0.0f, -0.56f, 0.16f, -1.08f, 0.42f, -1.44f)
                path.c()
                path.j(19.11f, 2.28f)
                path.b(0.6f, 0.6f, false, false, -0.05f, -0.0f)
                path.h(9.63f, 2.28f)
                path.b(4.0f, 4.0f, false, false, -2.64f, 0.79f)
                path.e(-0.75f, 0.57f, -1.23f, 1.39f, -1.34f, 2.31f)
                path.b(0.6f, 0.6f, false, false, -0.0f, 0.06f)
                path.o(12.6f)
                path.e(-0.05f, 0.61f, -0.34f, 1.21f, -0.85f, 1.66f)
                path.b(3.206f, 3.206f, false, true, -1.95f, 0.79f)
                path.b(0.6f, 0.6f, false, false, 0.03f, 1.19f)
                path.g(11.61f)
                path.b(3.81f, 3.81f, false, false, 2.54f, -1.0f)
                path.e(0.67f, -0.63f, 1.06f, -1.49f, 1.04f, -2.4f)
                path.h(18.07f, 8.54f)
                path.g(3.04f)
                path.b(0.6f, 0.6f, false, false, 0.6f, -0.6f)
                path.h(21.72f, 5.41f)
                path.e(0.0f, -0.77f, -0.22f, -1.55f, -0.64f, -2.14f)
                path.e(-0.42f, -0.59f, -1.05f, -0.99f, -1.77f, -0.99f)
                path.e(-0.06f, 0.0f, -0.12f, 0.0f, -0.18f, 0.0f)
                path.c()
                path.j(16.87f, 7.04f)
                path.h(16.87f, 5.41f)
                path.e(0.0f, -0.68f, 0.17f, -1.36f, 0.5f, -1.92f)
                path.h(9.58f, 3.48f)
                path.b(2.8f, 2.8f, false, false, -1.86f, 0.54f)
                path.e(-0.49f, 0.38f, -0.8f, 0.9f, -0.87f, 1.45f)
                path.h(6.84f, 18.08f)
                path.i(-0.0f, 0.04f)
                path.a(3.72f, 3.72f, false, true, 5.7f, 20.52f)
                path.g(8.776f)
                path.b(2.61f, 2.61f, false, false, 1.73f, -0.68f)
                path.e(0.44f, -0.41f, 0.67f, -0.96f, 0.66f, -1.51f)
                path.h(16.87f, 7.09f)
                path.e(0.0f, -0.01f, 0.0f, -0.03f, 0.0f, -0.052f)
                path.c()
                path.j(9.0f, 14.4f)
                path.b(0.6f, 0.6f, false, true, 0.6f, -0.6f)
                path.g(4.32f)
                path.b(0.6f, 0.6f, false, true, 0.0f, 1.2f)
                path.h(9.6f, 15.0f)
                path.b(0.6f, 0.6f, false, true, -0.6f, -0.6f)
                path.c()
                path.j(9.6f, 9.0f)
                path.b(0.6f, 0.6f, false, false, 0.0f, 1.2f)
                path.g(4.32f)
                path.b(0.6f, 0.6f, false, false, 0.0f, -1.2f)
                path.h(9.6f, 9.0f)
                path.c()
                x0.d_2.a_2.b(builder, path.a, 1, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
                icon = builder.c()
                // From this code the field only ever receives the finished result of builder.c(),
                // never a partial builder state.
                RecipeIcon.cache = icon
            }
            val modifier = androidx.compose.ui.e_2.a_2.a
            M1_2.b(icon, null, g_2.m(modifier, 20), 0L, composer, 432, 8)
            U4.b(v0_2.a(modifier, 8, composer, 2131886456, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.z(ThemeDefaults.LocalTypography) as AppTypography).iconLabelStyle, composer, 0, 0, 65534)
        }
    })
    /**
     * This is the content that textButtonB passes on. On each run it emits the text for id
     * 2131886457 in textButtonStyle, then calls S1_2.a with a modifier built from G_2.e, then
     * passes the trailing vector with a modifier built from G_2.d, in that order.
     */
    val sectionBlockB = g0.a_2(-1847328300, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            U4.b(Tg.a_2.g(2131886457, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.z(ThemeDefaults.LocalTypography) as AppTypography).textButtonStyle, composer, 0, 0, 65534)
            val modifier = androidx.compose.ui.e_2.a_2.a
            // S1_2.a takes the composer as its first argument, unlike the other calls here, which
            // take it near the end.
            S1_2.a(composer, g_2.r(modifier, G_2.e))
            M1_2.b(TrailingIcon.getTrailingIcon(), null, g_2.m(modifier, G_2.d), 0L, composer, 48, 8)
        }
    })
    /**
     * The B0_2 parameter is ignored, and the guard uses the same 0x11 and 16 test as
     * outlinedButton.
     */
    val textButtonB = g0.a_2(1160011412, false, { _: B0_2, composer: Y.j_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            // O1_2.b.b(false) is evaluated on every run, before the color is read through the
            // composer.
            val enforcement = O1_2.b.b(false)
            val contentColorLocal = k0_2.a_7
            // The array holds two D0_2 values: enforcement, and secondaryTextButtonColor() paired
            // with k0_2.a_7 through X_2.a. It is handed with sectionBlockB and 56 to z_2.b.
            // sectionBlockB is read when the lambda runs, after the object's properties are set.
            // The cast needs LocalOtgColors to supply an AppColors.
            z_2.b(arrayOf<D0_2>(enforcement, X_2.a((composer.z(OtgColors.LocalOtgColors) as AppColors).secondaryTextButtonColor(), contentColorLocal)), ComposableSingletons.sectionBlockB, composer, 56)
        }
    })
    /**
     * Matches sectionBlockB except for label id 2131886448, and is the content that textButtonA
     * passes on.
     */
    val sectionBlockA = g0.a_2(1890801259, false, { composer: Y.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            U4.b(Tg.a_2.g(2131886448, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.z(ThemeDefaults.LocalTypography) as AppTypography).textButtonStyle, composer, 0, 0, 65534)
            val modifier = androidx.compose.ui.e_2.a_2.a
            S1_2.a(composer, g_2.r(modifier, G_2.e))
            M1_2.b(TrailingIcon.getTrailingIcon(), null, g_2.m(modifier, G_2.d), 0L, composer, 48, 8)
        }
    })
    /**
     * Matches textButtonB except that textButtonColor() replaces secondaryTextButtonColor() and
     * sectionBlockA is passed. The two pairs share their structure, so a change to one is mirrored
     * in the other only if made in both.
     */
    val textButtonA = g0.a_2(-1377574101, false, { _: B0_2, composer: Y.j_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            val enforcement = O1_2.b.b(false)
            val contentColorLocal = k0_2.a_7
            z_2.b(arrayOf<D0_2>(enforcement, X_2.a((composer.z(OtgColors.LocalOtgColors) as AppColors).textButtonColor(), contentColorLocal)), ComposableSingletons.sectionBlockA, composer, 56)
        }
    })
}
