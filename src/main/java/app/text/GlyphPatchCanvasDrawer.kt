/*
 * Thin pass-throughs to Canvas.drawGlyphs and to two Canvas.drawPatch overloads, one taking an
 * integer Rect and one a float RectF.
 */
package app.text

import android.graphics.Canvas
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.fonts.Font

object GlyphPatchCanvasDrawer {
    /**
     * intIndex and floatIndex are start offsets into the glyph IDs and the positions. count glyphs
     * are drawn, each taking an x,y pair of positions.
     */
    fun drawGlyphs(
        canvas: Canvas, intArray: IntArray, intIndex: Int,
        floatArray: FloatArray, floatIndex: Int, count: Int, font: Font, paint: Paint
    ) = canvas.drawGlyphs(intArray, intIndex, floatArray, floatIndex, count, font, paint)

    fun drawPatch(canvas: Canvas, ninePatch: NinePatch, rect: Rect, paint: Paint) =
        canvas.drawPatch(ninePatch, rect, paint)

    fun drawPatchF(canvas: Canvas, ninePatch: NinePatch, rectF: RectF, paint: Paint) =
        canvas.drawPatch(ninePatch, rectF, paint)
}
