package app.common

import android.content.res.Resources

fun pxToDp(px: Float): Float = px / Resources.getSystem().displayMetrics.density

fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/**
 * toInt() truncates, so 3 dp at density 1.5 gives 4.5, returned as 4.
 */
fun dpToPxInt(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/** The same, read as a property of the dp count (`20.dpToPxInt`). */
val Int.dpToPxInt: Int get() = dpToPxInt(this)

fun spToPx(sp: Float): Float = sp * Resources.getSystem().displayMetrics.scaledDensity
