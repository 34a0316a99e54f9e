package icons2

import L.G0
import r0.u0_2

public object ChevronDownIcon {

	/**
	 * Null until first read. Assigning null makes the getter rebuild.
	 */
	@JvmField
	public var icon: x0.d_2? = null

	public val ChevronDownIcon: x0.d_2
		@JvmStatic get() {
			if (icon != null) {
				return icon!!
			}
			// This icon is given 16 by 10, where most icons here use 24 by 24.
			val builder = x0.d_2.a_2("Chevron-down", 16.0f, 10.0f, 16.0f, 10.0f, 0L, 0, false, 224)
			val fill = u0_2(K3.e_2.c(4282927182L))
			// A few points fall just outside 0..16 (-0.0833, 16.0833) and are kept as given.
			val path = G0.c(8.0f, 9.4166f)
			path.d(7.7833f, 9.4166f, 7.5667f, 9.375f, 7.375f, 9.2916f)
			path.d(7.1833f, 9.2167f, 7.0083f, 9.0917f, 6.85f, 8.9417f)
			path.h(0.2333f, 1.9916f)
			path.d(-0.0833f, 1.6583f, -0.075f, 1.1333f, 0.2583f, 0.8167f)
			path.d(0.5917f, 0.5f, 1.1167f, 0.5083f, 1.4333f, 0.8417f)
			path.h(8.0333f, 7.775f)
			path.h(14.5583f, 0.8417f)
			path.d(14.875f, 0.5083f, 15.4f, 0.4917f, 15.7333f, 0.8167f)
			path.d(16.0667f, 1.1333f, 16.0833f, 1.6583f, 15.7583f, 1.9916f)
			path.h(9.1583f, 8.925f)
			path.d(8.9917f, 9.0917f, 8.8083f, 9.2083f, 8.6167f, 9.2916f)
			path.d(8.425f, 9.375f, 8.2167f, 9.4166f, 7.9917f, 9.4166f)
			path.f(8.0f)
			path.c()
			x0.d_2.a_2.b(builder, path.a, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)
			return builder.c().also { icon = it }
		}
}
