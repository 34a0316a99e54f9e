package app.text;

import android.text.StaticLayout;

public final class StaticLayoutLineSpacing {

    /**
     * Set extra units of leading spacing to add to a line, and the multiplier for leading height.
     */
    public static void applyLineSpacing(StaticLayout.Builder b, float spacingAdd, float spacingMult) {
        // Line height becomes height × spacingMult + spacingAdd. For example, 20 px × 1.5 + 2 = 32
        // px.
        b.setLineSpacing(spacingAdd, spacingMult);
    }
}
