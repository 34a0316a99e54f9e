package app.text;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class BoringMetricsFactory {

    /**
     * Returns the metrics data for [text] if the text can display in one run and the
     * width is known. Otherwise, null is returned.
     * @see BoringLayout#isBoring(CharSequence, TextPaint, TextDirectionHeuristic, boolean, BoringLayout.Metrics)
     */
    public static BoringLayout.Metrics measureBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // Fallback line spacing is always on. Passing null means no existing metrics object is
        // reused.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }
}
