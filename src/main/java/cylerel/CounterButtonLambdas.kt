package cylerel

import D.B0_2
import L.G0
import Q.M1_2
import app.theme.OtgColors
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.e_2
import androidx.compose.ui.unit.dp
import icons2.IconCacheOne
import icons2.IncreaseIcon
import icons2.SpareIconCacheOne
import icons2.SpareIconCacheTwo
import r0.H_2
import r0.u0_2
import x0.d_2
import x0.g_2
import x0.l_2

internal object CounterButtonLambdas {
    /**
     * Padding of 8.dp by 4.dp and the theme icon tint match decreaseIconContent, keeping both
     * outlined buttons the same size and colour.
     */
    val smallOutlinedButtonContent: @Composable B0_2.() -> Unit = {
        M1_2.b(
            imageVector = IncreaseIcon.icon,
            contentDescription = null,
            modifier = f_2.g(
                modifier = e_2.a_2.a,
                horizontal = 8.dp,
                vertical = 4.dp,
            ),
            tint = OtgColors.LocalOtgColors.current
                .iconTint()
        )
    }

    /**
     * Has the B0_2 receiver, the same as smallOutlinedButtonContent, as both are passed to
     * OtgSmallOutlinedButton.
     */
    val decreaseIconContent: @Composable B0_2.() -> Unit = {
        // The icon is built on first use and cached afterwards.
        var icon = IconCacheOne.icon
        if (icon == null) {
            // Each icon lambda reads and writes its own cache holder; sharing a holder between two
            // lambdas would make one button draw the other's icon.
            val builder = d_2.a_2("Decrease", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = l_2.a
            val fill = u0_2(H_2.b)
            val nodes = ArrayList<g_2>(32)
            nodes.add(g_2.f_2(20.6f, 13.0f))
            nodes.add(g_2.d_2(3.4f))
            nodes.add(g_2.c_2(2.85f, 13.0f, 2.4f, 12.55f, 2.4f, 12.0f))
            nodes.add(g_2.c_2(2.4f, 11.45f, 2.85f, 11.0f, 3.4f, 11.0f))
            nodes.add(g_2.d_2(20.6f))
            nodes.add(g_2.c_2(21.15f, 11.0f, 21.6f, 11.45f, 21.6f, 12.0f))
            nodes.add(g_2.c_2(21.6f, 12.55f, 21.15f, 13.0f, 20.6f, 13.0f))
            nodes.add(g_2.b_2.c)
            d_2.a_2.b(builder, nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
            // The icon is cached only after every path is added, so later calls never get a partly
            // built vector.
            icon = builder.c()
            IconCacheOne.icon = icon
        }
        M1_2.b(
            imageVector = icon,
            contentDescription = null,
            modifier = f_2.g(
                modifier = e_2.a_2.a,
                horizontal = 8.dp,
                vertical = 4.dp,
            ),
            tint = OtgColors.LocalOtgColors.current
                .iconTint()
        )
    }

    /**
     * No receiver here: this and minusIconContent are passed to L1.a, and they set neither padding
     * nor tint, unlike the outlined contents.
     */
    val plusIconContent: @Composable () -> Unit = {
        // The icon is built on first use and cached afterwards.
        var icon = SpareIconCacheTwo.icon
        if (icon == null) {
            val builder = d_2.a_2("OtgIcons.Plus", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = l_2.a
            val black = H_2.b
            val frameFill = u0_2(black)
            // This frame path is repeated unchanged in minusIconContent; only the sign path
            // differs, so a change to the frame must be made in both.
            val frame = G0.c(17.0f, 4.0f)
            frame.b(3.0f, 3.0f, false, true, 3.0f, 3.0f)
            frame.n(17.0f)
            frame.b(3.0f, 3.0f, false, true, -3.0f, 3.0f)
            frame.f(7.0f)
            frame.b(3.0f, 3.0f, false, true, -3.0f, -3.0f)
            frame.n(7.0f)
            frame.a(3.0f, 3.0f, false, true, 7.0f, 4.0f)
            frame.f(17.0f)
            frame.k(0.0f, -2.0f)
            frame.f(7.0f)
            frame.a(5.0f, 5.0f, false, false, 2.0f, 7.0f)
            frame.n(17.0f)
            frame.b(5.0f, 5.0f, false, false, 5.0f, 5.0f)
            frame.f(17.0f)
            frame.b(5.0f, 5.0f, false, false, 5.0f, -5.0f)
            frame.n(7.0f)
            frame.b(5.0f, 5.0f, false, false, -5.0f, -5.0f)
            frame.c()
            d_2.a_2.b(builder, frame.a, 0, frameFill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
            val signFill = u0_2(black)
            val sign = x0.e_2()
            sign.j(12.0f, 6.0f)
            sign.b(1.0f, 1.0f, false, false, -1.0f, 1.0f)
            sign.o(4.0f)
            sign.f(7.0f)
            sign.b(1.0f, 1.0f, false, false, 0.0f, 2.0f)
            sign.g(4.0f)
            sign.o(4.0f)
            sign.b(1.0f, 1.0f, false, false, 2.0f, 0.0f)
            sign.n(13.0f)
            sign.g(4.0f)
            sign.b(1.0f, 1.0f, false, false, 0.0f, -2.0f)
            sign.f(13.0f)
            sign.n(7.0f)
            sign.b(1.0f, 1.0f, false, false, -1.0f, -1.0f)
            sign.c()
            d_2.a_2.b(builder, sign.a, 0, signFill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
            icon = builder.c()
            SpareIconCacheTwo.icon = icon
        }
        M1_2.b(
            imageVector = icon,
            contentDescription = null,
        )
    }

    /**
     * Uses SpareIconCacheOne, not IconCacheOne, which already holds the decrease icon.
     */
    val minusIconContent: @Composable () -> Unit = {
        // The icon is built on first use and cached afterwards.
        var icon = SpareIconCacheOne.icon
        if (icon == null) {
            val builder = d_2.a_2("OtgIcons.Minus", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = l_2.a
            val black = H_2.b
            val frameFill = u0_2(black)
            val frame = G0.c(17.0f, 4.0f)
            frame.b(3.0f, 3.0f, false, true, 3.0f, 3.0f)
            frame.n(17.0f)
            frame.b(3.0f, 3.0f, false, true, -3.0f, 3.0f)
            frame.f(7.0f)
            frame.b(3.0f, 3.0f, false, true, -3.0f, -3.0f)
            frame.n(7.0f)
            frame.a(3.0f, 3.0f, false, true, 7.0f, 4.0f)
            frame.f(17.0f)
            frame.k(0.0f, -2.0f)
            frame.f(7.0f)
            frame.a(5.0f, 5.0f, false, false, 2.0f, 7.0f)
            frame.n(17.0f)
            frame.b(5.0f, 5.0f, false, false, 5.0f, 5.0f)
            frame.f(17.0f)
            frame.b(5.0f, 5.0f, false, false, 5.0f, -5.0f)
            frame.n(7.0f)
            frame.b(5.0f, 5.0f, false, false, -5.0f, -5.0f)
            frame.c()
            d_2.a_2.b(builder, frame.a, 0, frameFill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
            val signFill = u0_2(black)
            val sign = x0.e_2()
            sign.j(7.0f, 11.0f)
            sign.h(17.0f, 11.0f)
            sign.a(1.0f, 1.0f, false, true, 18.0f, 12.0f)
            sign.h(18.0f, 12.0f)
            sign.a(1.0f, 1.0f, false, true, 17.0f, 13.0f)
            sign.h(7.0f, 13.0f)
            sign.a(1.0f, 1.0f, false, true, 6.0f, 12.0f)
            sign.h(6.0f, 12.0f)
            sign.a(1.0f, 1.0f, false, true, 7.0f, 11.0f)
            sign.c()
            d_2.a_2.b(builder, sign.a, 0, signFill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
            icon = builder.c()
            SpareIconCacheOne.icon = icon
        }
        M1_2.b(
            imageVector = icon,
            contentDescription = null,
        )
    }
}
