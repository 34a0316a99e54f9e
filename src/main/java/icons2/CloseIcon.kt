package icons2

import L.h0_2
import r0.u0_2

public object CloseIcon {

	/**
	 * Cache shared by every read. Setting it to null forces the next read to rebuild.
	 */
	@JvmField
	public var icon: x0.d_2? = null

	public val CloseIcon: x0.d_2
		@JvmStatic get() {
			if (icon != null) {
				return icon!!
			}
			val builder = x0.d_2.a_2("Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
			val fill = u0_2(r0.H_2.b)
			val vectorDefault = x0.l_2.a
			// Points mirror about 12: 3.9 pairs with 20.1, and 5.31 with 18.69.
			val path = h0_2.c(13.41f, 12.0f, 20.1f, 5.31f)
			path.d(20.49f, 4.92f, 20.49f, 4.29f, 20.1f, 3.9f)
			path.d(19.71f, 3.51f, 19.08f, 3.51f, 18.69f, 3.9f)
			path.h(12.0f, 10.59f)
			path.h(5.31f, 3.89f)
			path.d(4.92f, 3.5f, 4.29f, 3.5f, 3.9f, 3.89f)
			path.d(3.51f, 4.28f, 3.51f, 4.91f, 3.9f, 5.3f)
			path.h(10.59f, 11.99f)
			path.h(3.9f, 18.68f)
			path.d(3.51f, 19.07f, 3.51f, 19.7f, 3.9f, 20.09f)
			path.d(4.1f, 20.29f, 4.35f, 20.38f, 4.61f, 20.38f)
			path.d(4.87f, 20.38f, 5.12f, 20.28f, 5.32f, 20.09f)
			path.h(12.01f, 13.4f)
			path.h(18.7f, 20.09f)
			path.d(18.9f, 20.29f, 19.15f, 20.38f, 19.41f, 20.38f)
			path.d(19.67f, 20.38f, 19.92f, 20.28f, 20.12f, 20.09f)
			path.d(20.51f, 19.7f, 20.51f, 19.07f, 20.12f, 18.68f)
			path.h(13.43f, 11.99f)
			// The last segment goes back to the starting pair 13.41, 12.0 before closing.
			path.h(13.41f, 12.0f)
			path.c()
			x0.d_2.a_2.b(builder, path.a, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)
			return builder.c().also { icon = it }
		}
}
