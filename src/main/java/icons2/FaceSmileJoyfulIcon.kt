package icons2

import L.G0
import r0.u0_2

object FaceSmileJoyfulIcon {

    @JvmField
    var cachedFaceSmileJoyful: x0.d_2? = null

    @JvmStatic
    val faceSmileJoyful: x0.d_2
        get() {
            // A non-null cache returns the same instance on every read; setting the public field
            // back to null makes the next read build a new one.
            cachedFaceSmileJoyful?.let { return it }

            val builder = x0.d_2.a_2("FaceSmileJoyful", 20f, 20f, 20f, 20f, 0L, 0, false, 224)

            // Группа без трансформаций и обрезки
            builder.a("", 0f, 0f, 0f, 1f, 1f, 0f, 0f, Vf.v_2.a)

            // Иконка лица с улыбкой
            val fill = u0_2(K3.e_2.c(0xFF079455L))
            // The outer edge is a circle of radius 8.25 about (10, 10), and the inner circle has
            // radius 6.75, leaving a ring 1.5 wide.
            val facePath = G0.c(10f, 18.25f).apply {
                // Внешний круг лица
                d(5.45f, 18.25f, 1.75f, 14.55f, 1.75f, 10f)
                d(1.75f, 5.45f, 5.45f, 1.75f, 10f, 1.75f)
                d(14.55f, 1.75f, 18.25f, 5.45f, 18.25f, 10f)
                d(18.25f, 14.55f, 14.55f, 18.25f, 10f, 18.25f)
                c()

                // Внутренний круг лица (вырез)
                j(10f, 3.25f)
                // This circle runs the opposite way to the outer one, so it stays a hole under
                // either fill rule, even-odd or non-zero.
                d(6.275f, 3.25f, 3.25f, 6.275f, 3.25f, 10f)
                d(3.25f, 13.725f, 6.275f, 16.75f, 10f, 16.75f)
                d(13.725f, 16.75f, 16.75f, 13.725f, 16.75f, 10f)
                d(16.75f, 6.275f, 13.725f, 3.25f, 10f, 3.25f)
                c()

                // Рот (улыбка)
                j(10f, 13.5f)
                d(7.775f, 13.5f, 6.458f, 11.775f, 6.4f, 11.7f)
                d(6.15f, 11.367f, 6.217f, 10.9f, 6.55f, 10.65f)
                d(6.883f, 10.4f, 7.35f, 10.467f, 7.6f, 10.8f)
                d(7.6f, 10.808f, 8.542f, 12f, 10f, 12f)
                d(11.458f, 12f, 12.392f, 10.808f, 12.4f, 10.8f)
                d(12.65f, 10.475f, 13.125f, 10.408f, 13.45f, 10.658f)
                d(13.775f, 10.908f, 13.842f, 11.375f, 13.6f, 11.7f)
                d(13.542f, 11.775f, 12.225f, 13.5f, 10f, 13.5f)
                c()

                // Правый глаз
                j(12.25f, 8.875f)
                // This eye has radius 1.125 about (12.25, 7.75), and the left eye mirrors it 2.25
                // either side of x = 10. Both wind the same way as the outer circle, so they fill
                // inside the cut-out.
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
            builder.d()

            cachedFaceSmileJoyful = builder.c()
            return cachedFaceSmileJoyful!!
        }
}
