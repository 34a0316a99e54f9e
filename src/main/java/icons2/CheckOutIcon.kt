package icons2

import L.G0
import L.h0_2
import r0.u0_2

public object CheckOutIcon {

	/**
	 * Cache for the getter below. It is null until the first read builds it. It is public and
	 * mutable, so setting it to null forces a rebuild, and setting it to a value makes the getter
	 * return that value as is.
	 */
	@JvmField
	public var icon: x0.d_2? = null

	public val CheckOutIcon: x0.d_2
		@JvmStatic get() {
			// Later reads skip the build and all get the same stored instance.
			if (icon != null) {
				return icon!!
			}
			val builder = x0.d_2.a_2("OtgIcons.CheckOut", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
			val vectorDefault = x0.l_2.a
			val fillColor = r0.H_2.b
			val firstFill = u0_2(fillColor)
			val firstPath = G0.c(19.64f, 4.82f)
			firstPath.d(19.15f, 4.31f, 18.47f, 4.02f, 17.77f, 4.02f)
			firstPath.f(16.95f)
			firstPath.n(3.2f)
			firstPath.d(16.95f, 2.7f, 16.55f, 2.3f, 16.05f, 2.3f)
			firstPath.d(15.55f, 2.3f, 15.15f, 2.7f, 15.15f, 3.2f)
			firstPath.n(4.02f)
			firstPath.f(10.06f)
			firstPath.n(3.2f)
			firstPath.d(10.06f, 2.7f, 9.66f, 2.3f, 9.16f, 2.3f)
			firstPath.d(8.66f, 2.3f, 8.26f, 2.7f, 8.26f, 3.2f)
			firstPath.n(4.02f)
			firstPath.f(7.44f)
			firstPath.d(6.74f, 4.02f, 6.06f, 4.31f, 5.57f, 4.82f)
			firstPath.d(5.08f, 5.33f, 4.81f, 6.0f, 4.81f, 6.71f)
			firstPath.n(9.23f)
			firstPath.d(4.81f, 9.73f, 5.21f, 10.13f, 5.71f, 10.13f)
			firstPath.f(18.6f)
			firstPath.n(18.21f)
			firstPath.d(18.6f, 18.45f, 18.51f, 18.69f, 18.35f, 18.85f)
			firstPath.d(18.2f, 19.01f, 17.99f, 19.1f, 17.78f, 19.1f)
			firstPath.f(5.71f)
			firstPath.d(5.21f, 19.1f, 4.81f, 19.5f, 4.81f, 20.0f)
			firstPath.d(4.81f, 20.5f, 5.21f, 20.9f, 5.71f, 20.9f)
			firstPath.f(17.78f)
			firstPath.d(18.48f, 20.9f, 19.16f, 20.61f, 19.65f, 20.1f)
			firstPath.d(20.14f, 19.59f, 20.41f, 18.92f, 20.41f, 18.21f)
			firstPath.n(6.71f)
			firstPath.d(20.41f, 6.0f, 20.14f, 5.33f, 19.65f, 4.82f)
			firstPath.f(19.64f)
			firstPath.c()
			// Second subpath spans y 6.71..8.33 and ends on the f(6.61) call, the x it started at.
			firstPath.j(6.61f, 8.33f)
			firstPath.n(6.71f)
			firstPath.d(6.61f, 6.47f, 6.7f, 6.23f, 6.86f, 6.07f)
			firstPath.d(7.02f, 5.91f, 7.22f, 5.82f, 7.43f, 5.82f)
			firstPath.f(17.77f)
			firstPath.d(17.98f, 5.82f, 18.19f, 5.91f, 18.34f, 6.07f)
			firstPath.d(18.5f, 6.24f, 18.59f, 6.47f, 18.59f, 6.71f)
			firstPath.n(8.33f)
			firstPath.f(6.61f)
			firstPath.c()
			x0.d_2.a_2.b(builder, firstPath.a, 0, firstFill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
			// This is a separate fill instance with the same colour value as the first path.
			val secondFill = u0_2(fillColor)
			// Starts at x 3.06. The horizontal run spans y 13.58..15.38 (1.8 thick) and ends at x
			// 14.66, centred on y 14.48.
			val secondPath = h0_2.c(3.06f, 15.11f, 5.5f, 17.55f)
			secondPath.d(5.68f, 17.73f, 5.91f, 17.81f, 6.14f, 17.81f)
			secondPath.d(6.37f, 17.81f, 6.6f, 17.72f, 6.78f, 17.55f)
			secondPath.d(7.13f, 17.2f, 7.13f, 16.63f, 6.78f, 16.28f)
			secondPath.h(5.88f, 15.38f)
			secondPath.f(13.76f)
			secondPath.d(14.26f, 15.38f, 14.66f, 14.98f, 14.66f, 14.48f)
			secondPath.d(14.66f, 13.98f, 14.26f, 13.58f, 13.76f, 13.58f)
			secondPath.f(5.87f)
			secondPath.h(6.77f, 12.68f)
			secondPath.d(7.12f, 12.33f, 7.12f, 11.76f, 6.77f, 11.41f)
			secondPath.d(6.42f, 11.06f, 5.85f, 11.06f, 5.5f, 11.41f)
			secondPath.h(3.06f, 13.85f)
			secondPath.d(3.06f, 13.85f, 3.05f, 13.87f, 3.04f, 13.88f)
			secondPath.d(2.97f, 13.96f, 2.91f, 14.04f, 2.87f, 14.14f)
			secondPath.d(2.82f, 14.25f, 2.8f, 14.37f, 2.8f, 14.49f)
			secondPath.d(2.8f, 14.61f, 2.82f, 14.73f, 2.87f, 14.84f)
			secondPath.d(2.91f, 14.94f, 2.97f, 15.02f, 3.04f, 15.1f)
			secondPath.d(3.04f, 15.1f, 3.05f, 15.12f, 3.06f, 15.13f)
			secondPath.n(15.11f)
			secondPath.c()
			x0.d_2.a_2.b(builder, secondPath.a, 0, secondFill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
			// The result is stored before it is returned, so the null check above succeeds on
			// every later read.
			return builder.c().also { icon = it }
		}
}
