package icons2

import L.G0
import r0.u0_2

public object TelephoneIcon {

    // Built on first access and reused afterwards.
    @JvmField
    public var _telephoneIcon: x0.d_2? = null

    /**
     * This property has no get prefix in its name, unlike the other icons, so Java sees
     * getTelephoneIcon().
     */
    @JvmStatic
    public val telephoneIcon: x0.d_2
        get() {
            // Assigning null to the field makes the next read build the icon again.
            if (_telephoneIcon != null) {
                return _telephoneIcon!!
            }
            val builder = x0.d_2.a_2("Telephone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = u0_2(r0.H_2.b)
            // The path has four subpaths, each opened by G0.c or j and ended by c(). All four go
            // into the single path added below, so the fill-type note there covers every one.
            val path = G0.c(17.53f, 6.43f)
            path.b(10.34f, 10.34f, false, false, -3.97f, -2.45f)
            path.b(0.62f, 0.62f, false, true, -0.39f, -0.79f)
            path.b(0.63f, 0.63f, false, true, 0.8f, -0.39f)
            path.b(11.61f, 11.61f, false, true, 4.45f, 2.75f)
            path.b(11.49f, 11.49f, false, true, 2.77f, 4.42f)
            path.b(0.62f, 0.62f, false, true, -0.39f, 0.79f)
            path.b(0.63f, 0.63f, false, true, -0.8f, -0.39f)
            path.b(10.25f, 10.25f, false, false, -2.47f, -3.94f)
            path.c()
            path.j(15.88f, 10.54f)
            path.a(7.31f, 7.31f, false, false, 13.4f, 8.07f)
            path.b(0.62f, 0.62f, false, true, -0.21f, -0.85f)
            path.b(0.63f, 0.63f, false, true, 0.86f, -0.21f)
            path.b(8.56f, 8.56f, false, true, 2.91f, 2.89f)
            path.e(0.18f, 0.29f, 0.08f, 0.68f, -0.21f, 0.85f)
            path.b(0.63f, 0.63f, false, true, -0.86f, -0.21f)
            path.c()
            path.j(12.89f, 20.52f)
            path.b(4.51f, 4.51f, false, false, 2.39f, 0.68f)
            path.o(0.02f)
            path.e(0.15f, 0.0f, 0.29f, -0.01f, 0.44f, -0.02f)
            path.i(0.03f, -0.0f)
            path.b(4.42f, 4.42f, false, false, 2.65f, -1.26f)
            path.i(0.53f, -0.52f)
            path.e(0.35f, -0.36f, 0.55f, -0.82f, 0.55f, -1.33f)
            path.e(0.0f, -0.51f, -0.18f, -0.97f, -0.55f, -1.33f)
            path.i(-2.24f, -2.22f)
            path.e(-0.71f, -0.71f, -1.96f, -0.71f, -2.68f, 0.0f)
            path.b(0.66f, 0.66f, false, true, -0.9f, 0.0f)
            path.i(-3.6f, -3.576f)
            path.b(0.61f, 0.61f, false, true, -0.18f, -0.45f)
            path.e(0.0f, -0.17f, 0.06f, -0.32f, 0.19f, -0.45f)
            path.e(0.35f, -0.36f, 0.55f, -0.82f, 0.55f, -1.34f)
            path.e(0.0f, -0.51f, -0.2f, -0.97f, -0.55f, -1.33f)
            path.h(7.27f, 5.14f)
            path.e(-0.71f, -0.71f, -1.96f, -0.71f, -2.68f, 0.0f)
            path.i(-0.53f, 0.525f)
            path.b(4.5f, 4.5f, false, false, -1.27f, 2.63f)
            path.e(-0.11f, 1.0f, 0.12f, 2.01f, 0.68f, 2.86f)
            path.b(34.94f, 34.94f, false, false, 9.41f, 9.35f)
            path.g(0.01f)
            path.c()
            path.j(15.62f, 19.95f)
            path.b(3.19f, 3.19f, false, true, -2.05f, -0.47f)
            path.i(0.013f, -0.013f)
            path.b(33.33f, 33.33f, false, true, -9.05f, -8.98f)
            path.b(3.13f, 3.13f, false, true, -0.47f, -2.03f)
            path.e(0.07f, -0.71f, 0.39f, -1.37f, 0.9f, -1.88f)
            path.i(0.53f, -0.52f)
            path.b(0.66f, 0.66f, false, true, 0.9f, 0.0f)
            path.i(2.24f, 2.22f)
            path.b(0.61f, 0.61f, false, true, 0.18f, 0.45f)
            path.b(0.61f, 0.61f, false, true, -0.19f, 0.45f)
            path.b(1.89f, 1.89f, false, false, 0.0f, 2.67f)
            path.i(3.6f, 3.57f)
            path.e(0.71f, 0.71f, 1.96f, 0.71f, 2.68f, 0.0f)
            path.b(0.66f, 0.66f, false, true, 0.9f, 0.0f)
            path.i(2.23f, 2.21f)
            path.b(0.61f, 0.61f, false, true, 0.18f, 0.45f)
            path.b(0.61f, 0.61f, false, true, -0.19f, 0.45f)
            path.i(-0.52f, 0.52f)
            path.e(-0.5f, 0.5f, -1.18f, 0.82f, -1.9f, 0.9f)
            path.c()
            // Fill type 1: even-odd, so the handset outline stays hollow.
            x0.d_2.a_2.b(builder, path.a, 1, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
            _telephoneIcon = builder.c()
            return _telephoneIcon!!
        }
}
