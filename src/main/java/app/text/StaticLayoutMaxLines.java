package app.text;

import android.text.StaticLayout;

public final class StaticLayoutMaxLines {

    /**
     * Set the max lines of text allowed in this layout.
     */
    public static void applyMaxLines(StaticLayout.Builder b, int maxLine) {
        // The value reaches the builder unchanged. No range check is done here.
        b.setMaxLines(maxLine);
    }
}
