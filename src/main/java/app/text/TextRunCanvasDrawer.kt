/*
 * Forwards text runs to Canvas.drawTextRun, taking either a CharSequence or a char array.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint

object TextRunCanvasDrawer {
    fun drawTextRun(
        canvas: Canvas, sequence: CharSequence, start: Int, end: Int,
        contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint
    ) = canvas.drawTextRun(sequence, start, end, contextStart, contextEnd, x, y, isRtl, paint)

    /**
     * Takes end positions like the CharSequence form and converts them into the count and context
     * count that the char-array overload expects. For example, start 2 and end 5 give count 3, and
     * contextStart 0 with contextEnd 8 gives context count 8.
     */
    fun drawCharTextRun(
        canvas: Canvas, charArray: CharArray, start: Int, end: Int,
        contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint
    ) = canvas.drawTextRun(charArray, start, end - start, contextStart, contextEnd - contextStart, x, y, isRtl, paint)
}
