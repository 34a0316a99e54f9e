/*
 * Draws a compact cell with two lines of styled, centered text, a custom background inset by an
 * optional padding, an optional striped overlay, and a centered row of badge icons along the
 * bottom. onMeasure stores the measured size in contentBounds, and onDraw takes every inset and
 * position from it. setBackground does not use the View's own background; it stores the drawable
 * in a private field that onDraw paints. Each property setter calls invalidate so that the next
 * draw shows the change.
 */
package calendar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.withScale
import app.common.dpToPx
import app.common.dpToPxInt
import app.listeners2.ColorResolver
import icons2.StripedDrawable
import ir.cyvimex.app.R

class BadgeTextView (context: Context) : AppCompatTextView(context, null, 0) {

	/**
	 * When true, onDraw paints the striped drawable over the text, inset on every side from
	 * contentBounds.
	 */
	var hasStrikethrough: Boolean = false
		set(value) {
			field = value
			invalidate()
		}

	/**
	 * Drawable resource IDs for the bottom badge row; null skips the row, and IDs that resolve to
	 * no drawable are dropped.
	 */
	var badgesDrawableResId: List<Int>? = null
		set(value) {
			field = value
			invalidate()
		}

	/**
	 * Reset to 0, 0, measuredWidth, measuredHeight on each measure; until then it is all zeros.
	 */
	private val contentBounds: Rect = Rect()

	/**
	 * Created only the first time a strikethrough is drawn.
	 */
	private val hachuratedDrawable: StripedDrawable by lazy { StripedDrawable(com.google.android.material.shape.ShapeAppearanceModel()) }

	private val badgeBottomMargin: Float = dpToPx(8f)

	private val badgeSpacing: Float = dpToPx(2f)

	/**
	 * Inset applied to each side of the background drawable; the hasInternalPadding setter keeps
	 * it in step.
	 */
	private var internalPadding: Int = dpToPxInt(2)
	/**
	 * If true, the background will not bleed into other days
	 *  */
	var hasInternalPadding: Boolean = true
		set(value) {
			field = value
			internalPadding = if (value) dpToPxInt(2) else 0
			invalidate()
		}


	init {

		maxLines = 2
		gravity = Gravity.CENTER

		// Keeps the current extra spacing but uses a 0.7 multiplier to pull the two lines closer
		// together.
		setLineSpacing(lineSpacingExtra, 0.7f)

		val txtSize = 15f

		setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSize)
		// Changes only the bottom padding and keeps the other sides.
		setPaddingRelative(paddingStart, paddingTop, paddingEnd, dpToPxInt(4))

		// Sample text, badges and background are shown only in the layout editor preview.
		if (isInEditMode) {
			setTwoLineText("23", android.R.color.holo_blue_dark, "خالی", android.R.color.holo_green_light)
			badgesDrawableResId = listOf(R.drawable.astrolabe1, R.drawable.astrolabe2)
            setBackground(ColorResolver.DrawableResolver.getDrawable(context, R.drawable.ic_task_done))
		}
	}

	/**
	 * Either text may be null; a null color resource falls back to black.
	 */
	fun setTwoLineText(
		text1: String?,
		@ColorRes text1ColorRes: Int?,
		text2: String?,
		@ColorRes text2ColorRes: Int?,
	) {

		val builder = SpannableStringBuilder()

		val defaultColor = Color.BLACK

		fun getColor(@ColorRes colorRes: Int?, default: Int): Int = colorRes?.let { ColorResolver.resolveColor(context, it) } ?: default

		if (text1 != null) {
			val colorSpan = ForegroundColorSpan(getColor(text1ColorRes, defaultColor))
			val start = builder.length

			val styleSpan = StyleSpan(Typeface.BOLD)

			start.let { start ->
				builder.append(text1)
				// The bold span covers only text1, which starts at the builder's current length.
				builder.setSpan(styleSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
			}

			builder.setSpan(colorSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		}

		// The newline is added only when both parts exist, so a single part takes one line.
		if (text1 != null && text2 != null) builder.append('\n')

		if (text2 != null) {

			val sizeSpan = RelativeSizeSpan(0.73f)

			val start = builder.length

			val colorSpan = ForegroundColorSpan(getColor(text2ColorRes, defaultColor))

			builder.append(text2)

			builder.setSpan(colorSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
			// The second line is shown at 73% of the base text size.
			builder.setSpan(sizeSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		}

		setText((builder as Spanned).let(::SpannedString))
	}

	/**
	 * The layers are drawn in order: background, then text, then stripes over the text, then
	 * badges on top.
	 */
	override fun onDraw(canvas: Canvas) {

backgroundDrawable?.apply {
	val rect = contentBounds
	// With internalPadding 4px, a 100x100 cell gives the background bounds 4, 4, 96, 96.
	setBounds(rect.left + internalPadding, rect.top + internalPadding, rect.right - internalPadding, rect.bottom - internalPadding)
}?.draw(canvas)

super<AppCompatTextView>.onDraw(canvas)

if (hasStrikethrough) { // Strikethrough
	hachuratedDrawable.apply {
		val rect = contentBounds
		setBounds(rect.left + dpToPxInt(2), rect.top + dpToPxInt(2), rect.right - dpToPxInt(2), rect.bottom - dpToPxInt(2))
	}.draw(canvas)
}

if (badgesDrawableResId != null) {

	val drawables = badgesDrawableResId!!
		.mapNotNull { resId -> ColorResolver.DrawableResolver.getDrawable(context, resId) }

	// A gap goes only between icons, so three icons have two gaps; coerceAtLeast keeps the spacing
	// at zero when the list is empty.
	val totalSpacing = (drawables.size - 1).coerceAtLeast(0) * badgeSpacing

	val totalContentWidth = drawables.sumOf { it.intrinsicWidth }.toFloat() + totalSpacing

	val directionScale = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f

	// Mirror the badges around the horizontal center for RTL layouts
	canvas.withScale(directionScale, 1f, canvas.width / 2f, 0f) {

		// The row starts half its width left of the center; with a 100px width and an 80px row, it
		// starts at x = 10.
		var currentX = contentBounds.exactCenterX() - totalContentWidth / 2f

		drawables.forEach { icon ->

			val bottomEdge = contentBounds.bottom - badgeBottomMargin
			// Icons are aligned at the bottom, so taller icons reach higher above the shared
			// bottom edge.
			val badgeTop = bottomEdge - icon.intrinsicHeight

			val badgeRight = currentX + icon.intrinsicWidth

			// toInt truncates fractional positions, which can shift icons by up to one pixel.
			icon.setBounds(currentX.toInt(), badgeTop.toInt(), badgeRight.toInt(), bottomEdge.toInt())

			icon.draw(this)

			currentX = badgeRight + badgeSpacing
		}
	}
}

	}

	/**
	 * The width spec is passed for both dimensions, so the height is measured against the width
	 * constraint.
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec)
		contentBounds.set(0, 0, measuredWidth, measuredHeight)
	}

	override fun setBackground(background: Drawable?) {
		// The native background is cleared so that only the inset copy drawn in onDraw appears.
		super.setBackground(null) // Clear the native background
		updateBackgroundDrawable(background) // Set and redraw custom background
	}

	private var backgroundDrawable: Drawable? = null

	private fun updateBackgroundDrawable(drawable: Drawable?) {
		backgroundDrawable = drawable
		invalidate()
	}

	private val debugPaint: Paint by lazy {
		object : Paint() {
			init {
				color = randomColor()
				alpha = 120
			}
		}
	}
}
