/*
 * Routes boring-layout creation and measuring through one object by forwarding to
 * BoringLayoutFactory and BoringMetricsFactory. It also adds a getter for a layout's fallback line
 * spacing flag. Every argument, useFallbackLineSpacing included, is passed through unchanged.
 */
package app.text

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

object BoringLayoutFacade {
    fun createBoringLayout(
        sequence: CharSequence,
        textPaint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        spacingMult: Float,
        spacingAdd: Float,
        metrics: BoringLayout.Metrics,
        includePad: Boolean,
        useFallbackLineSpacing: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int
    ): BoringLayout =
        BoringLayoutFactory.createBoringLayout(
            sequence, textPaint, width, alignment, spacingMult, spacingAdd,
            metrics, includePad, useFallbackLineSpacing, ellipsize, ellipsizedWidth
        )

    /**
     * The result may be null; the measuring factory decides when text gets no boring metrics.
     */
    fun getBoringMetrics(
        sequence: CharSequence, textPaint: TextPaint, textDirectionHeuristic: TextDirectionHeuristic
    ): BoringLayout.Metrics? =
        BoringMetricsFactory.measureBoring(sequence, textPaint, textDirectionHeuristic)

    fun isFallbackLineSpacingEnabled(boringLayout: BoringLayout): Boolean =
        boringLayout.isFallbackLineSpacingEnabled
}
