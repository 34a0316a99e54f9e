package icons2

import L.G0
import r0.u0_2

object FavoriteIcon {

    @JvmField
    var cachedFavorite: x0.d_2? = null

    @JvmStatic
    val favorite: x0.d_2
        get() {
            cachedFavorite?.let { return it }

            cachedFavorite = x0.d_2.a_2("Favorite", 24f, 24f, 24f, 24f, 0L, 0, false, 96).apply {
                // Заполненное сердечко (красный цвет #E9113C)
                val heartFill = u0_2(K3.e_2.c(0xFFE9113CL))
                // This is a single closed outline with no inner subpath, so the heart is solid.
                // Its points match FavoriteBorder's outer edge to within about 0.01, so swapping
                // the two icons keeps the same silhouette.
                val heartPath = G0.c(20.61f, 6.3f).apply {
                    d(20.14f, 5.44f, 19.47f, 4.73f, 18.63f, 4.23f)
                    d(17.55f, 3.63f, 16.3f, 3.47f, 15.12f, 3.78f)
                    d(13.95f, 4.08f, 12.91f, 4.82f, 12.24f, 5.8f)
                    h(12f, 6.09f)
                    h(11.81f, 5.85f)
                    d(11.1f, 4.81f, 10.06f, 4.07f, 8.89f, 3.77f)
                    d(7.71f, 3.47f, 6.46f, 3.63f, 5.35f, 4.24f)
                    d(4.54f, 4.73f, 3.86f, 5.44f, 3.4f, 6.3f)
                    d(2.94f, 7.15f, 2.7f, 8.12f, 2.71f, 9.1f)
                    d(2.71f, 9.9f, 2.87f, 10.7f, 3.18f, 11.42f)
                    d(3.49f, 12.15f, 3.96f, 12.81f, 4.49f, 13.29f)
                    h(10.85f, 19.85f)
                    d(11f, 20.02f, 11.17f, 20.15f, 11.36f, 20.24f)
                    d(11.56f, 20.34f, 11.78f, 20.39f, 12.01f, 20.39f)
                    d(12.24f, 20.39f, 12.46f, 20.34f, 12.65f, 20.25f)
                    d(12.85f, 20.16f, 13.03f, 20.03f, 13.14f, 19.9f)
                    h(19.5f, 13.34f)
                    d(20.07f, 12.82f, 20.53f, 12.16f, 20.85f, 11.43f)
                    d(21.16f, 10.71f, 21.32f, 9.91f, 21.32f, 9.12f)
                    d(21.32f, 8.14f, 21.09f, 7.17f, 20.63f, 6.32f)
                    h(20.61f, 6.3f)
                    c()
                }
                x0.d_2.a_2.b(this, heartPath.a, 0, heartFill, 1f, null, 1f, 0f, 0, 0, 4f)
            }.c()

            return cachedFavorite!!
        }
}
