package icons2

import L.G0
import r0.u0_2

object FilterFunnelIcon {

    @JvmField
    var cachedFilterFunnel: x0.d_2? = null

    @JvmStatic
    val filterFunnel: x0.d_2
        get() {
            cachedFilterFunnel?.let { return it }

            val builder = x0.d_2.a_2("FilterFunnel", 24f, 24f, 24f, 24f, 0L, 0, false, 96)

            // Основная воронка
            val iconColor = r0.H_2.b
            // Both fills take the one iconColor value, so the bar and the funnel always match.
            val funnelFill = u0_2(iconColor)
            val funnelPath = G0.c(9.72f, 21.5f).apply {
                d(9.57f, 21.5f, 9.41f, 21.46f, 9.28f, 21.38f)
                d(9f, 21.22f, 8.82f, 20.92f, 8.82f, 20.6f)
                n(12.71f)
                d(7.2f, 12.11f, 5.77f, 11.04f, 4.73f, 9.66f)
                d(3.55f, 8.09f, 2.9f, 6.16f, 2.9f, 4.2f)
                d(2.9f, 3.96f, 2.99f, 3.73f, 3.16f, 3.56f)
                d(3.33f, 3.39f, 3.56f, 3.3f, 3.8f, 3.3f)
                f(20.2f)
                d(20.44f, 3.3f, 20.67f, 3.4f, 20.84f, 3.56f)
                d(21.01f, 3.73f, 21.1f, 3.96f, 21.1f, 4.2f)
                d(21.1f, 6.16f, 20.45f, 8.1f, 19.27f, 9.66f)
                d(18.23f, 11.04f, 16.79f, 12.11f, 15.18f, 12.71f)
                n(17.86f)
                d(15.18f, 18.18f, 15.01f, 18.47f, 14.74f, 18.63f)
                h(10.19f, 21.36f)
                d(10.05f, 21.45f, 9.89f, 21.49f, 9.73f, 21.49f)
                h(9.72f, 21.5f)
                c()

                // The inner subpath runs opposite to the outer funnel and leaves an outline 1.8
                // thick: the top edge goes from y 3.3 to 5.1, and the left stem from x 8.82 to
                // 10.62.
                j(4.76f, 5.1f)
                d(4.92f, 6.35f, 5.41f, 7.56f, 6.17f, 8.58f)
                d(7.12f, 9.83f, 8.47f, 10.76f, 9.97f, 11.2f)
                d(10.36f, 11.31f, 10.62f, 11.66f, 10.62f, 12.07f)
                n(19.02f)
                h(13.37f, 17.37f)
                n(12.08f)
                d(13.37f, 11.68f, 13.64f, 11.33f, 14.02f, 11.21f)
                d(15.53f, 10.78f, 16.88f, 9.85f, 17.82f, 8.59f)
                d(18.58f, 7.58f, 19.07f, 6.37f, 19.23f, 5.11f)
                f(4.76f)
                n(5.1f)
                c()
            }
            x0.d_2.a_2.b(builder, funnelPath.a, 0, funnelFill, 1f, null, 1f, 1f, 0, 2, 1f)

            // Скруглённая полоска внутри воронки
            val barFill = u0_2(iconColor)
            // Nodes are listed one by one; the capacity of 32 exceeds the 8 nodes added, so the
            // list never grows.
            val barPath = ArrayList<x0.g_2>(32)
            barPath.add(x0.g_2.f_2(14.4f, 8.7f))
            barPath.add(x0.g_2.d_2(9.6f))
            // The pill is 6.6 × 1.8 (x 8.7–15.3, y 6.9–8.7), matching the funnel's 1.8 band. Each
            // end is a half-round of radius 0.9 about y 7.8.
            barPath.add(x0.g_2.c_2(9.1f, 8.7f, 8.7f, 8.3f, 8.7f, 7.8f))
            barPath.add(x0.g_2.c_2(8.7f, 7.3f, 9.1f, 6.9f, 9.6f, 6.9f))
            barPath.add(x0.g_2.d_2(14.4f))
            barPath.add(x0.g_2.c_2(14.9f, 6.9f, 15.3f, 7.3f, 15.3f, 7.8f))
            barPath.add(x0.g_2.c_2(15.3f, 8.3f, 14.9f, 8.7f, 14.4f, 8.7f))
            barPath.add(x0.g_2.b_2.c)
            x0.d_2.a_2.b(builder, barPath, 0, barFill, 1f, null, 1f, 1f, 0, 2, 1f)

            cachedFilterFunnel = builder.c()
            return cachedFilterFunnel!!
        }
}
