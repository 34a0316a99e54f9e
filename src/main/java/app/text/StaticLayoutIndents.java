package app.text;

import android.text.StaticLayout;

public final class StaticLayoutIndents {

    /**
     * Sets the per-line left and right indents, in pixels, on the builder.
     */
    public static void applyIndents(StaticLayout.Builder b, int[] leftIndents, int[] rightIndents) {
        // Entry i applies to line i. Lines past the array's end reuse its last entry.
        b.setIndents(leftIndents, rightIndents);
    }
}
