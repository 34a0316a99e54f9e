/*
 * Returns the value a FrameMetrics record holds under the fixed metric id 4.
 */
package app.compat;

import android.view.FrameMetrics;

public final class FrameMetricsHelper {
    public static long getMetric(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(4);
    }
}
