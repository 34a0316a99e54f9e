package icons2

import L.G0
import r0.u0_2

object FaceUpsetIcon {

    @JvmField
    var cachedFaceUpset: x0.d_2? = null

    @JvmStatic
    val faceUpset: x0.d_2
        get() {
            // Returns the cached instance once built; nulling the field forces a rebuild on the
            // next read.
            cachedFaceUpset?.let { return it }

            val builder = x0.d_2.a_2("FaceUpset", 20f, 20f, 20f, 20f, 0L, 0, false, 224)

            // Иконка лица с расстроенным ртом
            val fill = u0_2(K3.e_2.c(0xFFD92D20L))
            // This is the same ring as FaceSmileJoyful: radii 8.25 and 6.75 about (10, 10), wound
            // in opposite directions so the inner circle stays a hole.
            val facePath = G0.c(10f, 18.25f).apply {
                // Внешний круг лица
                d(5.45f, 18.25f, 1.75f, 14.55f, 1.75f, 10f)
                d(1.75f, 5.45f, 5.45f, 1.75f, 10f, 1.75f)
                d(14.55f, 1.75f, 18.25f, 5.45f, 18.25f, 10f)
                d(18.25f, 14.55f, 14.55f, 18.25f, 10f, 18.25f)
                c()

                // Внутренний круг лица
                j(10f, 3.25f)
                d(6.275f, 3.25f, 3.25f, 6.275f, 3.25f, 10f)
                d(3.25f, 13.725f, 6.275f, 16.75f, 10f, 16.75f)
                d(13.725f, 16.75f, 16.75f, 13.725f, 16.75f, 10f)
                d(16.75f, 6.275f, 13.725f, 3.25f, 10f, 3.25f)
                c()

                // Расстроенный рот
                j(13f, 13.5f)
                // For the frown, the ends sit at y 12.3–13.5, below the 10.5 top of the curve,
                // which reverses the smile's mouth.
                d(12.775f, 13.5f, 12.55f, 13.4f, 12.4f, 13.2f)
                d(12.383f, 13.183f, 11.45f, 12f, 10f, 12f)
                d(8.55f, 12f, 7.608f, 13.192f, 7.6f, 13.2f)
                d(7.35f, 13.525f, 6.875f, 13.592f, 6.55f, 13.342f)
                d(6.225f, 13.092f, 6.158f, 12.625f, 6.4f, 12.3f)
                d(6.458f, 12.225f, 7.775f, 10.5f, 10f, 10.5f)
                d(12.225f, 10.5f, 13.542f, 12.225f, 13.6f, 12.3f)
                d(13.85f, 12.633f, 13.783f, 13.1f, 13.45f, 13.35f)
                d(13.317f, 13.45f, 13.158f, 13.5f, 13f, 13.5f)
                c()

                // Правый глаз
                j(12.25f, 8.875f)
                // The eyes use exactly the smile icon's coordinates, so only the mouth and the
                // fill value differ between the two faces.
                d(11.633f, 8.875f, 11.125f, 8.367f, 11.125f, 7.75f)
                d(11.125f, 7.133f, 11.633f, 6.625f, 12.25f, 6.625f)
                d(12.867f, 6.625f, 13.375f, 7.133f, 13.375f, 7.75f)
                d(13.375f, 8.367f, 12.867f, 8.875f, 12.25f, 8.875f)
                c()

                // Левый глаз
                j(7.75f, 8.875f)
                d(7.133f, 8.875f, 6.625f, 8.367f, 6.625f, 7.75f)
                d(6.625f, 7.133f, 7.133f, 6.625f, 7.75f, 6.625f)
                d(8.367f, 6.625f, 8.875f, 7.133f, 8.875f, 7.75f)
                d(8.875f, 8.367f, 8.367f, 8.875f, 7.75f, 8.875f)
                c()
            }
            x0.d_2.a_2.b(builder, facePath.a, 0, fill, 1f, null, 1f, 0f, 0, 0, 4f)

            cachedFaceUpset = builder.c()
            return cachedFaceUpset!!
        }
}
