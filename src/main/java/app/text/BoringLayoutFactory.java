/*
 * Builds a BoringLayout, which is Android's layout for single-line text, from one flat list of
 * arguments.
 */
package app.text;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BoringLayoutFactory {

    /**
     * Create a [BoringLayout] with the specified arguments.
     */
    public static BoringLayout createBoringLayout(
        CharSequence text,
        TextPaint paint,
        int width,
        Layout.Alignment alignment,
        float spacingMult,
        float spacingAdd,
        BoringLayout.Metrics metrics,
        boolean includePadding,
        boolean useFallbackLineSpacing,
        TextUtils.TruncateAt ellipsize,
        int ellipsizedWidth
    ) {
        // The constructor takes ellipsize and ellipsizedWidth before useFallbackLineSpacing,
        // unlike this method's parameter order. Because includePadding and useFallbackLineSpacing
        // are both boolean, moving an argument would still compile but would set the wrong flag.
        return new BoringLayout(
                text,
                paint,
                width,
                alignment,
                spacingMult,
                spacingAdd,
                metrics,
                includePadding,
                ellipsize,
                ellipsizedWidth,
                useFallbackLineSpacing);
    }
}
