/*
 * Paints diagonal stripes clipped to the outline of a Material shape. onBoundsChange turns the
 * shape appearance model and the new bounds into clipPath, and draw clips to that path before
 * painting the lines. draw does not call super, so the base drawable's own fill and stroke are not
 * painted.
 */
package icons2

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.graphics.withRotation
import androidx.core.graphics.withSave
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapeAppearancePathProvider

class StripedDrawable(state: ShapeAppearanceModel) : MaterialShapeDrawable(state) {

    val shapeBuilder = ShapeAppearancePathProvider()

    /**
     * This is 2 dp converted to pixels with the system density; at density 2.0 it gives 4 px
     * between lines before scaling.
     */
    val lineSpacing: Float = Resources.getSystem().displayMetrics.density * 2f
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    val clipPath = Path()
    val boundsF = RectF()

    override fun draw(canvas: Canvas) {
        canvas.withSave {
            clipPath(clipPath)
            boundsF.apply {
                // The rotation of -45 degrees and the 1.5 scale are both applied around the bounds
                // centre. The gap between lines becomes 1.5 times lineSpacing (6 px at density 2),
                // and each line spans 1.5 times the bounds width.
                withRotation(-45f, centerX(), centerY()) {
                    withScale(1.5f, 1.5f, centerX(), centerY()) {
                        // Draws 50 lines whose y offsets start at canvas y 0 and grow by
                        // lineSpacing. The paint keeps its default zero stroke width, so each line
                        // is a hairline.
                        repeat(50) { step ->
                            withTranslation(0f, step.toFloat() * lineSpacing) {
                                drawLine(left, 0f, right, 0f, paint)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("android.graphics.drawable.Drawable#getOpacity is deprecated")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setTint(color: Int) {
        super.setTint(color)
        paint.color = color
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        boundsF.set(bounds)

        shapeBuilder.calculatePath(shapeAppearanceModel, 1f, boundsF, null, clipPath)
    }
}
