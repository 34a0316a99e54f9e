package app.text;

import android.text.StaticLayout;

public final class StaticLayoutIncludePad {

    /**
     * Set whether to include extra space under the text for Latin-ish top / bottom padding.
     */
    public static void applyIncludePad(StaticLayout.Builder b, boolean includePad) {
        // Passed unchanged. True adds extra padding above the first line and below the last.
        b.setIncludePad(includePad);
    }
}
