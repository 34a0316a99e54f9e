package app.text;

import android.graphics.text.LineBreakConfig;

public final class LineBreakConfigBuilders {

    /**
     * Convenience accessor to construct a [LineBreakConfig.Builder].
     */
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        // Returns a new builder on every call, so callers never share builder state.
        return new LineBreakConfig.Builder();
    }
}
