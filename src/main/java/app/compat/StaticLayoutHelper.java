/*
 * Sets the hyphenation frequency on a StaticLayout.Builder in place, passing the int straight
 * through.
 */
package app.compat;

import android.text.StaticLayout;

public final class StaticLayoutHelper {
    public static void setHyphenationFrequency(StaticLayout.Builder builder, int i) {
        builder.setHyphenationFrequency(i);
    }
}
