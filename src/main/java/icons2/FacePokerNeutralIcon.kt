package icons2

import L.G0
import r0.u0_2

public object FacePokerNeutralIcon {

	/**
	 * Null until first read. Assigning null makes the getter rebuild.
	 */
	@JvmField
	public var icon: x0.d_2? = null

	public val FacePokerNeutralIcon: x0.d_2
		@JvmStatic get() {
			if (icon != null) {
				return icon!!
			}
			val builder = x0.d_2.a_2("FacePokerNeutral", 20.0f, 20.0f, 20.0f, 20.0f, 0L, 0, false, 224)
			// This colour constant differs from the one used by ChevronDownIcon and
			// EyeVisibleIcon.
			val fill = u0_2(K3.e_2.c(4292634627L))
			// The first loop reaches 8.25 from 10,10 and the second 6.75, leaving a 1.5 band.
			val path = G0.c(10.0f, 18.25f)
			path.d(5.45f, 18.25f, 1.75f, 14.55f, 1.75f, 10.0f)
			path.d(1.75f, 5.45f, 5.45f, 1.75f, 10.0f, 1.75f)
			path.d(14.55f, 1.75f, 18.25f, 5.45f, 18.25f, 10.0f)
			path.d(18.25f, 14.55f, 14.55f, 18.25f, 10.0f, 18.25f)
			path.c()
			path.j(10.0f, 3.25f)
			path.d(6.275f, 3.25f, 3.25f, 6.275f, 3.25f, 10.0f)
			path.d(3.25f, 13.725f, 6.275f, 16.75f, 10.0f, 16.75f)
			path.d(13.725f, 16.75f, 16.75f, 13.725f, 16.75f, 10.0f)
			path.d(16.75f, 6.275f, 13.725f, 3.25f, 10.0f, 3.25f)
			path.c()
			// The bar spans x 7..13 and y 11.5..13, centred on x 10.
			path.j(13.0f, 13.0f)
			path.f(7.0f)
			path.d(6.583f, 13.0f, 6.25f, 12.667f, 6.25f, 12.25f)
			path.d(6.25f, 11.833f, 6.583f, 11.5f, 7.0f, 11.5f)
			path.f(13.0f)
			path.d(13.417f, 11.5f, 13.75f, 11.833f, 13.75f, 12.25f)
			path.d(13.75f, 12.667f, 13.417f, 13.0f, 13.0f, 13.0f)
			path.c()
			// Two small loops reach 1.125 each way, at x 12.25 and 7.75, mirrored about x 10.
			path.j(12.25f, 8.875f)
			path.d(11.633f, 8.875f, 11.125f, 8.367f, 11.125f, 7.75f)
			path.d(11.125f, 7.133f, 11.633f, 6.625f, 12.25f, 6.625f)
			path.d(12.867f, 6.625f, 13.375f, 7.133f, 13.375f, 7.75f)
			path.d(13.375f, 8.367f, 12.867f, 8.875f, 12.25f, 8.875f)
			path.c()
			path.j(7.75f, 8.875f)
			path.d(7.133f, 8.875f, 6.625f, 8.367f, 6.625f, 7.75f)
			path.d(6.625f, 7.133f, 7.133f, 6.625f, 7.75f, 6.625f)
			path.d(8.367f, 6.625f, 8.875f, 7.133f, 8.875f, 7.75f)
			path.d(8.875f, 8.367f, 8.367f, 8.875f, 7.75f, 8.875f)
			path.c()
			x0.d_2.a_2.b(builder, path.a, 0, fill, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f)
			return builder.c().also { icon = it }
		}
}
