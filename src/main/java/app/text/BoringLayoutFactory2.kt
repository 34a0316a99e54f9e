/*
 * Builds BoringLayouts with the platform constructor that has no fallback line spacing parameter,
 * and measures text for such layouts. getBoringMetrics returns null when the direction heuristic
 * reports the whole sequence as right-to-left. Otherwise it returns whatever BoringLayout.isBoring
 * gives.
 */
package app.text

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

object BoringLayoutFactory2 {
    fun createBoringLayout(
        sequence: CharSequence,
        textPaint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        spacingMult: Float,
        spacingAdd: Float,
        metrics: BoringLayout.Metrics,
        includePad: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int
    ): BoringLayout = BoringLayout(
        sequence, textPaint, width, alignment, spacingMult, spacingAdd,
        metrics, includePad, ellipsize, ellipsizedWidth
    )

    fun getBoringMetrics(
        sequence: CharSequence, textPaint: TextPaint, textDirectionHeuristic: TextDirectionHeuristic
    ): BoringLayout.Metrics? =
        if (!textDirectionHeuristic.isRtl(sequence, 0, sequence.length)) {
            // Passing null metrics makes isBoring allocate a new Metrics object when it has one to
            // return.
            BoringLayout.isBoring(sequence, textPaint, null)
        } else null

}
