package app.text;

import android.text.StaticLayout;

public final class StaticLayoutEllipsizedWidth {

    /**
     * Set width to ellipsize the text to.
     */
    public static void applyEllipsizedWidth(StaticLayout.Builder b, int ellipsizedWidth) {
        // Width in pixels. It only takes effect when an ellipsize mode is set.
        b.setEllipsizedWidth(ellipsizedWidth);
    }
}
