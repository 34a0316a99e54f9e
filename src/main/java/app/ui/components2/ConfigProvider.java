/*
 * Implements two interfaces. b returns Ag.h_2.c(), and d wraps the input's a field with a fixed
 * r_2 style and returns it as an X_2 paired with E_2.a_2.a.
 */
package app.ui.components2;

import S0.r_2;

import Y0.E_2;
import Y0.X_2;
import Y0.Y_2;

import ig.k_2;

public final class ConfigProvider implements Y_2, io.sentry.util.g_2.a_2 {
    @Override
    public Object b() {
        return Ag.h_2.c();
    }

    @Override
    public X_2 d(S0.b_2 it) {
        k_2.f(it, "it");
        r_2 style = new r_2(5, 3, 0L, null, 508);
        S0.b_2 text = S0.c_2.a(it.a, style);
        E_2 offsetMapping = E_2.a_2.a;
        return new X_2(text, offsetMapping);
    }
}
