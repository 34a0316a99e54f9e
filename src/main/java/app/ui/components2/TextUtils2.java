/*
 * appendIntToString puts the number after the string: (7, "room") gives "room7".
 * layoutAndResolveString passes g_2.g(modifier, size) with the first composer to S1_2.a, then
 * returns Tg.a_2.g(index, composer2).
 */
package app.ui.components2;

import com.google.android.gms.internal.measurement.S1_2;

public final class TextUtils2 {
    public static String appendIntToString(int number, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(number);
        return sb.toString();
    }

    public static String layoutAndResolveString(androidx.compose.ui.e_2.a_2 modifier, float size, Y.j_2 composer, int index, Y.j_2 composer2) {
        S1_2.a(composer, androidx.compose.foundation.layout.g_2.g(modifier, size));
        return Tg.a_2.g(index, composer2);
    }
}
