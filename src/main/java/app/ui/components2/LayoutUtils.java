/*
 * Holds three separate helpers. The first passes g_2.g(modifier, size) to S1_2.a and then returns
 * the state's value, the second starts a StringBuilder with str, and the third calls m() on
 * params.a() before j(state).
 */
package app.ui.components2;

import Y.o0_2;

import com.google.android.gms.internal.measurement.S1_2;

public final class LayoutUtils {
    public static Object measureAndGetValue(androidx.compose.ui.e_2.a_2 modifier, float size, Y.j_2 composer, o0_2 state) {
        S1_2.a(composer, androidx.compose.foundation.layout.g_2.g(modifier, size));
        return state.getValue();
    }

    public static StringBuilder startStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static void resetAndSetValue(t0.a_2.b params, long state) {
        params.a().m();
        params.j(state);
    }
}
