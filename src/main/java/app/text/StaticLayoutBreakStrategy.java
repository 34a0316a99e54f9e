package app.text;

import android.text.StaticLayout;

public final class StaticLayoutBreakStrategy {

    /**
     * Set the break strategy for breaking paragraphs into lines.
     */
    public static void applyBreakStrategy(StaticLayout.Builder b, int breakStrategy) {
        // Expects one of the Layout.BREAK_STRATEGY_ constants. It is passed through unchecked.
        b.setBreakStrategy(breakStrategy);
    }
}
