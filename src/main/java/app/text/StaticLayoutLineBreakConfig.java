package app.text;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public final class StaticLayoutLineBreakConfig {

    /**
     * Set the line break config for the text layout.
     */
    public static void applyLineBreakConfig(StaticLayout.Builder b, LineBreakConfig lineBreakConfig) {
        // Passed to the builder unchanged. A later call on the same builder overrides it.
        b.setLineBreakConfig(lineBreakConfig);
    }
}
