/*
 * Custom LinearLayout that paints a card outline with rounded corners, two half-circle notches cut
 * into its sides, a dashed divider between the notches and a blurred grey shadow. The layout is
 * inflated once in init. On every frame, onDraw rebuilds both paths from the current size and the
 * first child's height, renders the shadow into a cached bitmap, then draws the fill, border and
 * divider clipped to the outline.
 */
package app.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.R
import app.common.dpToPxInt
import app.referral.CutoutCardBinding

class CutoutCardView @JvmOverloads constructor(context: Context) :
    LinearLayout(context, null, 0) {

    val binding: CutoutCardBinding

    private val outlinePath = Path()
    private val linePath = Path()
    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerRectTemp = RectF()
    private val cornerRadius = 20.dpToPxInt
    private val cornerRect = RectF()
    private val cornerOffset = 15.dpToPxInt
    /**
     * The notch radius equals cornerOffset, so each notch reaches cornerOffset pixels into the
     * card.
     */
    private val notchDiameter = cornerOffset * 2
    private val dashPathEffect =
        DashPathEffect(floatArrayOf(10.dpToPxInt.toFloat(), 10.dpToPxInt.toFloat()), 5.dpToPxInt.toFloat())
    /**
     * In pixels, and also the inset that keeps the outline clear of the bitmap edges;
     * ScriptIntrinsicBlur accepts radii up to 25.
     */
    private val blurRadius = 25f
    private var blurBitmap: Bitmap? = null
    private val blurPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    var name: String? = null


    var hasRoomRegistered = false
    var hasFirstBooking = false

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.cutout_card, this)
        binding =
            CutoutCardBinding.bind(v)

        fillPaint.setAlpha(0)
        fillPaint.isAntiAlias = true
        fillPaint.color = Color.parseColor("#ffffff")
        fillPaint.style = Paint.Style.FILL
        borderPaint.setAlpha(0)
        borderPaint.isAntiAlias = true
        borderPaint.color = Color.parseColor("#757575")
        borderPaint.setStrokeWidth(2.dpToPxInt.toFloat())
        borderPaint.style = Paint.Style.STROKE
        strokePaint.color = Color.parseColor("#000000")
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 1.dpToPxInt.toFloat()
        strokePaint.pathEffect = dashPathEffect

        // SRC_IN recolours whatever this paint draws to the border grey, and an alpha of 255/5 =
        // 51 keeps the shadow faint.
        blurPaint.colorFilter = PorterDuffColorFilter(Color.parseColor("#757575"), PorterDuff.Mode.SRC_IN)
        blurPaint.alpha = 255 / 5

        orientation = VERTICAL
        // LinearLayout skips onDraw by default, so without this the card would never be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // With zero padding, a 400x300 px view gives left 25, right 375, top 12.5 and bottom
        // 262.5. The extra half radius at the bottom leaves room for the shadow drawn blurRadius/2
        // lower.
        val left = paddingLeft + blurRadius
        val right = width - paddingRight - blurRadius
        val top = paddingTop + blurRadius / 2
        val bottom = height - paddingBottom - blurRadius - blurRadius / 2

        outlinePath.reset()
        // At least one child is required. The notch centre lands at top + notchY + cornerOffset,
        // which is top plus the first child's height, the lower edge of that child.
        val notchY = getChildAt(0).height - cornerOffset

        cornerRect.set(left, top, left + cornerRadius * 2, top + cornerRadius * 2)
        outlinePath.arcTo(cornerRect, 180f, 90f, false)
        cornerRect.set(right - cornerRadius * 2, top, right, top + cornerRadius * 2)
        outlinePath.arcTo(cornerRect, -90f, 90f, false)
        cornerRectTemp.set(
            right - cornerOffset,
            top + notchY,
            right + cornerOffset,
            top + notchY + notchDiameter
        )
        // Sweeping -180 from 270 passes through 180, so the half circle bulges inward and forms a
        // notch rather than a bump.
        outlinePath.arcTo(cornerRectTemp, 270f, -180f, false)
        cornerRect.set(
            right - cornerRadius * 2,
            bottom - cornerRadius * 2,
            right,
            bottom
        )
        outlinePath.arcTo(cornerRect, 0f, 90f, false)
        cornerRect.set(
            left,
            bottom - cornerRadius * 2,
            left + cornerRadius * 2,
            bottom
        )
        outlinePath.arcTo(cornerRect, 90f, 90f, false)
        cornerRectTemp.set(
            left - cornerOffset,
            top + notchY,
            left + cornerOffset,
            top + notchY + notchDiameter
        )
        outlinePath.arcTo(cornerRectTemp, 90f, -180f, false)
        outlinePath.close()

        linePath.reset()

        // The divider runs between the inner tips of the two notches, at the height of their
        // centres.
        linePath.moveTo(
            left + cornerOffset,
            top + notchY + cornerOffset.toFloat()
        )
        linePath.lineTo(
            right - cornerOffset,
            top + notchY + cornerOffset.toFloat()
        )
        linePath.close()

        if (!isInEditMode && blurRadius != 0f) {
            // A bitmap is created only when missing or when the size changed; otherwise it is
            // cleared so the last frame's shadow doesn't pile up.
            if (blurBitmap == null || blurBitmap!!.width != width || blurBitmap!!.height != height) {
                blurBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            } else {
                blurBitmap?.eraseColor(Color.TRANSPARENT)
            }
            val bitmapCanvas = Canvas(blurBitmap!!)
            bitmapCanvas.drawPath(outlinePath, blurPaint)
            bitmapCanvas.drawPath(outlinePath, blurPaint)

            // Blurs the bitmap in place and copies the result back. All RenderScript objects are
            // released here, so a fresh context is built on every draw.
            val rs = RenderScript.create(context)
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val input = Allocation.createFromBitmap(rs, blurBitmap!!)
            val output = Allocation.createTyped(rs, input.type)
            script.setRadius(blurRadius)
            script.setInput(input)
            script.forEach(output)
            output.copyTo(blurBitmap)
            input.destroy()
            output.destroy()
            script.destroy()
            rs.destroy()
        }

        if (blurRadius > 0f && !isInEditMode)
            canvas.drawBitmap(blurBitmap!!, 0f, blurRadius / 2, null)

        canvas.drawPath(outlinePath, fillPaint)
        // Clipping before the border stroke hides its outer half, so only about 1 dp of the 2 dp
        // stroke shows inside the outline.
        canvas.clipPath(outlinePath)

        canvas.drawPath(outlinePath, borderPaint)
        canvas.drawPath(linePath, strokePaint)
    }
}
