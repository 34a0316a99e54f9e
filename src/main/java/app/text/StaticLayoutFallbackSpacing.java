package app.text;

import android.text.StaticLayout;

public final class StaticLayoutFallbackSpacing {

    /**
     * Set whether to respect the ascent and descent of the fallback fonts that are used in
     * displaying the text.
     */
    public static void applyUseLineSpacingFromFallbacks(StaticLayout.Builder b, boolean useLineSpacingFromFallbacks) {
        // When true, lines may grow taller to fit the ascent and descent of fallback fonts.
        b.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks);
    }
}
