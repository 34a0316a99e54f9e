package app.text;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class GraphemeSegmentFinders {

    /**
     * Create a default implementation of a [GraphemeClusterSegmentFinder] for the given text
     * and [TextPaint].
     */
    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence text, TextPaint textPaint) {
        // Builds a new finder per call. It reports user-perceived character boundaries within the
        // given text.
        return new GraphemeClusterSegmentFinder(text, textPaint);
    }
}
