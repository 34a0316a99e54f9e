package icons2

import L.G0
import r0.u0_2

public object CrossIcon {

	/**
	 * Null until the getter builds it, then reused on every read.
	 */
	@JvmField
	public var icon: x0.d_2? = null

	public val CrossIcon: x0.d_2
		@JvmStatic get() {
			if (icon != null) {
				return icon!!
			}
			val builder = x0.d_2.a_2("OtgIcons.Cross", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
			val vectorDefault = x0.l_2.a
			val fillColor = r0.H_2.b
			val firstFill = u0_2(fillColor)
			// Every pair in this path lies within 8.01..16.01 on both axes, inside the inner loop
			// of the second path.
			val firstPath = G0.c(15.64f, 8.36f)
			firstPath.d(15.29f, 8.01f, 14.72f, 8.01f, 14.37f, 8.36f)
			firstPath.h(12.01f, 10.72f)
			firstPath.h(9.65f, 8.36f)
			firstPath.d(9.3f, 8.01f, 8.73f, 8.01f, 8.38f, 8.36f)
			firstPath.d(8.03f, 8.71f, 8.03f, 9.28f, 8.38f, 9.63f)
			firstPath.h(10.74f, 11.99f)
			firstPath.h(8.38f, 14.35f)
			firstPath.d(8.03f, 14.7f, 8.03f, 15.27f, 8.38f, 15.62f)
			firstPath.d(8.56f, 15.8f, 8.79f, 15.88f, 9.02f, 15.88f)
			firstPath.d(9.25f, 15.88f, 9.48f, 15.79f, 9.66f, 15.62f)
			firstPath.h(12.02f, 13.26f)
			firstPath.h(14.38f, 15.62f)
			firstPath.d(14.56f, 15.8f, 14.79f, 15.88f, 15.02f, 15.88f)
			firstPath.d(15.25f, 15.88f, 15.48f, 15.79f, 15.66f, 15.62f)
			firstPath.d(16.01f, 15.27f, 16.01f, 14.7f, 15.66f, 14.35f)
			firstPath.h(13.3f, 11.99f)
			firstPath.h(15.66f, 9.63f)
			firstPath.d(16.01f, 9.28f, 16.01f, 8.71f, 15.66f, 8.36f)
			firstPath.f(15.64f)
			firstPath.c()
			x0.d_2.a_2.b(builder, firstPath.a, 0, firstFill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
			// This is its own fill instance, with the same colour value as the first.
			val secondFill = u0_2(fillColor)
			// Outer points lie 9.9 from 12,12. For example, 19,5 is 7 across and 7 down, and 7·√2
			// ≈ 9.9.
			val secondPath = G0.c(19.0f, 5.0f)
			secondPath.d(17.13f, 3.13f, 14.64f, 2.1f, 12.0f, 2.1f)
			secondPath.d(9.36f, 2.1f, 6.87f, 3.13f, 5.0f, 5.0f)
			secondPath.d(3.13f, 6.87f, 2.1f, 9.36f, 2.1f, 12.0f)
			secondPath.d(2.1f, 14.64f, 3.13f, 17.13f, 5.0f, 19.0f)
			secondPath.d(6.87f, 20.87f, 9.36f, 21.9f, 12.0f, 21.9f)
			secondPath.d(14.64f, 21.9f, 17.13f, 20.87f, 19.0f, 19.0f)
			secondPath.d(20.87f, 17.13f, 21.9f, 14.64f, 21.9f, 12.0f)
			secondPath.d(21.9f, 9.36f, 20.87f, 6.87f, 19.0f, 5.0f)
			secondPath.c()
			// Inner points lie 8.1 from the centre (17.73 − 12 = 5.73, and 5.73·√2 ≈ 8.1), leaving
			// a 1.8 band between the loops.
			secondPath.j(17.73f, 17.73f)
			secondPath.d(16.2f, 19.26f, 14.17f, 20.1f, 12.0f, 20.1f)
			secondPath.d(9.83f, 20.1f, 7.8f, 19.26f, 6.27f, 17.73f)
			secondPath.d(4.74f, 16.2f, 3.9f, 14.17f, 3.9f, 12.0f)
			secondPath.d(3.9f, 9.83f, 4.74f, 7.8f, 6.27f, 6.27f)
			secondPath.d(7.8f, 4.74f, 9.83f, 3.9f, 12.0f, 3.9f)
			secondPath.d(14.17f, 3.9f, 16.2f, 4.74f, 17.73f, 6.27f)
			secondPath.d(19.26f, 7.8f, 20.1f, 9.83f, 20.1f, 12.0f)
			secondPath.d(20.1f, 14.17f, 19.26f, 16.2f, 17.73f, 17.73f)
			secondPath.c()
			x0.d_2.a_2.b(builder, secondPath.a, 0, secondFill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
			return builder.c().also { icon = it }
		}
}
