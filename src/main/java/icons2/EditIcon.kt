package icons2

import r0.u0_2

public object EditIcon {

	/**
	 * Null until first read. Assigning null makes the getter rebuild.
	 */
	@JvmField
	public var icon: x0.d_2? = null

	public val EditIcon: x0.d_2
		@JvmStatic get() {
			if (icon != null) {
				return icon!!
			}
			val builder = x0.d_2.a_2("Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
			val fill = u0_2(r0.H_2.b)
			// The path is started from a fresh x0.e_2, where the other icons here use G0.c or
			// h0_2.c.
			val path = x0.e_2()
			path.k(15.55f, 5.48f)
			path.i(-9.06f, 9.08f)
			path.i(-0.83f, 3.77f)
			path.i(3.78f, -0.83f)
			path.i(9.07f, -9.07f)
			path.b(0.38f, 0.38f, false, false, -0.05f, -0.53f)
			path.b(0.87f, 0.87f, false, true, -0.03f, -0.03f)
			path.i(-2.3f, -2.3f)
			path.b(0.84f, 0.84f, false, true, -0.03f, -0.03f)
			path.b(0.39f, 0.39f, false, false, -0.53f, -0.05f)
			path.c()
			path.j(14.43f, 4.22f)
			path.b(2.07f, 2.07f, false, true, 2.88f, 0.17f)
			path.h(19.6f, 6.66f)
			path.b(2.06f, 2.06f, false, true, 0.13f, 2.93f)
			path.i(-9.26f, 9.27f)
			path.b(0.84f, 0.84f, false, true, -0.41f, 0.22f)
			path.h(4.74f, 20.26f)
			path.b(0.84f, 0.84f, false, true, -1.0f, -1.0f)
			path.i(1.16f, -5.3f)
			path.b(0.84f, 0.84f, false, true, 0.22f, -0.41f)
			path.i(9.26f, -9.28f)
			path.b(0.85f, 0.85f, false, true, 0.04f, -0.04f)
			path.c()
			// The third argument is 1 here, where every other icon in this package passes 0.
			x0.d_2.a_2.b(builder, path.a, 1, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
			return builder.c().also { icon = it }
		}
}
