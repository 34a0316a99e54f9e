package icons2

import L.G0
import L.h0_2
import r0.u0_2

object FavoriteBorderIcon {

    @JvmField
    var cachedFavoriteBorder: x0.d_2? = null

    @JvmStatic
    val favoriteBorder: x0.d_2
        get() {
            // Once built, the same instance is returned on every read.
            cachedFavoriteBorder?.let { return it }

            // The field is assigned only the finished result of this whole expression; if building
            // throws, it stays null and the next read tries again.
            cachedFavoriteBorder = x0.d_2.a_2("FavoriteBorder", 24f, 24f, 24f, 24f, 0L, 0, false, 96).apply {
                // Полупрозрачная заливка внутри
                val innerFill = u0_2(K3.e_2.c(0xFF242428L))
                // The inner heart spans x 3.62–20.41, wider than the outline's hole (x
                // 4.54–19.46), so the two overlap; it is added first, before the outline.
                val innerPath = h0_2.c(12f, 7.53f, 12.96f, 6.34f).apply {
                    d(13.55f, 5.48f, 14.39f, 4.87f, 15.35f, 4.62f)
                    d(16.31f, 4.37f, 17.32f, 4.5f, 18.2f, 4.99f)
                    d(18.87f, 5.39f, 19.43f, 5.98f, 19.82f, 6.7f)
                    d(20.21f, 7.42f, 20.41f, 8.24f, 20.4f, 9.07f)
                    d(20.4f, 9.75f, 20.26f, 10.42f, 20f, 11.04f)
                    d(19.74f, 11.66f, 19.35f, 12.2f, 18.88f, 12.64f)
                    h(12.47f, 19.28f)
                    d(12.41f, 19.35f, 12.34f, 19.4f, 12.26f, 19.44f)
                    d(12.18f, 19.48f, 12.09f, 19.5f, 12.01f, 19.5f)
                    d(11.93f, 19.5f, 11.84f, 19.48f, 11.76f, 19.44f)
                    d(11.68f, 19.4f, 11.61f, 19.35f, 11.55f, 19.28f)
                    h(5.14f, 12.64f)
                    d(4.66f, 12.2f, 4.28f, 11.66f, 4.02f, 11.04f)
                    d(3.76f, 10.42f, 3.62f, 9.75f, 3.62f, 9.07f)
                    d(3.62f, 8.24f, 3.82f, 7.42f, 4.2f, 6.7f)
                    d(4.58f, 5.98f, 5.15f, 5.39f, 5.82f, 4.99f)
                    d(6.7f, 4.5f, 7.71f, 4.37f, 8.67f, 4.62f)
                    d(9.63f, 4.87f, 10.48f, 5.47f, 11.06f, 6.33f)
                    h(12.02f, 7.52f)
                    h(12f, 7.53f)
                    c()
                }
                x0.d_2.a_2.b(this, innerPath.a, 0, innerFill, 0.24f, null, 1f, 0f, 0, 0, 4f)

                // Контур иконки
                val outlineFill = u0_2(K3.e_2.c(0xFFFFFFFFL))
                // The outer edge has its bottom tip at (12, 20.38), lobes reaching x 2.7 and 21.3,
                // and a dip to y 6.08 between them near x = 12.
                val outlinePath = G0.c(12f, 20.38f).apply {
                    d(11.77f, 20.38f, 11.56f, 20.33f, 11.35f, 20.23f)
                    d(11.16f, 20.14f, 10.98f, 20.01f, 10.84f, 19.84f)
                    h(4.48f, 13.28f)
                    d(3.95f, 12.8f, 3.49f, 12.14f, 3.17f, 11.41f)
                    d(2.86f, 10.69f, 2.7f, 9.89f, 2.7f, 9.09f)
                    d(2.7f, 8.11f, 2.93f, 7.14f, 3.39f, 6.29f)
                    d(3.86f, 5.43f, 4.53f, 4.72f, 5.34f, 4.23f)
                    d(6.45f, 3.62f, 7.7f, 3.46f, 8.88f, 3.76f)
                    d(10.05f, 4.06f, 11.09f, 4.79f, 11.8f, 5.84f)
                    h(11.99f, 6.08f)
                    h(12.23f, 5.79f)
                    d(12.9f, 4.81f, 13.93f, 4.07f, 15.11f, 3.77f)
                    d(16.29f, 3.47f, 17.54f, 3.63f, 18.62f, 4.22f)
                    d(19.46f, 4.72f, 20.13f, 5.43f, 20.6f, 6.29f)
                    d(21.06f, 7.14f, 21.3f, 8.11f, 21.29f, 9.09f)
                    d(21.29f, 9.88f, 21.13f, 10.68f, 20.82f, 11.4f)
                    d(20.51f, 12.13f, 20.04f, 12.79f, 19.47f, 13.31f)
                    h(13.11f, 19.87f)
                    d(13f, 20f, 12.82f, 20.13f, 12.62f, 20.22f)
                    d(12.43f, 20.31f, 12.2f, 20.36f, 11.98f, 20.36f)
                    h(12f, 20.38f)
                    c()
                    // The second subpath runs opposite to the first, so it is a hole. The band
                    // between them is about 1.8–2 wide: x 2.7 to 4.54 on the left, and y 18.42 to
                    // 20.38 at the tip.
                    j(7.71f, 5.46f)
                    d(7.21f, 5.46f, 6.72f, 5.59f, 6.26f, 5.84f)
                    d(5.76f, 6.14f, 5.32f, 6.61f, 5.01f, 7.18f)
                    d(4.7f, 7.76f, 4.53f, 8.42f, 4.54f, 9.1f)
                    d(4.54f, 9.65f, 4.65f, 10.2f, 4.86f, 10.7f)
                    d(5.07f, 11.19f, 5.38f, 11.63f, 5.76f, 11.98f)
                    h(12f, 18.42f)
                    h(18.2f, 12.02f)
                    d(18.62f, 11.64f, 18.93f, 11.2f, 19.14f, 10.7f)
                    d(19.35f, 10.2f, 19.46f, 9.65f, 19.46f, 9.11f)
                    d(19.46f, 8.43f, 19.3f, 7.77f, 18.99f, 7.19f)
                    d(18.68f, 6.62f, 18.24f, 6.15f, 17.71f, 5.84f)
                    d(17.07f, 5.49f, 16.3f, 5.39f, 15.57f, 5.57f)
                    d(14.83f, 5.76f, 14.17f, 6.23f, 13.71f, 6.9f)
                    h(12.71f, 8.14f)
                    d(12.54f, 8.36f, 12.27f, 8.48f, 11.99f, 8.48f)
                    d(11.71f, 8.48f, 11.45f, 8.35f, 11.27f, 8.14f)
                    h(10.32f, 6.95f)
                    d(9.82f, 6.22f, 9.16f, 5.75f, 8.42f, 5.56f)
                    d(8.18f, 5.5f, 7.94f, 5.47f, 7.7f, 5.47f)
                    h(7.71f, 5.46f)
                    c()
                }
                x0.d_2.a_2.b(this, outlinePath.a, 0, outlineFill, 1f, null, 1f, 0f, 0, 0, 4f)
            }.c()

            return cachedFavoriteBorder!!
        }
}
