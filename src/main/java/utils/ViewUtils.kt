package utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import app.common.dpToPxInt

/** Written (they stand nowhere): dp to pixels on the device's density, and a theme attribute's value. */
val Int.dpToPx: Int get() = dpToPxInt(this)

val Float.dpToPxFloat: Float get() = this * Resources.getSystem().displayMetrics.density

/** The resource id (or data) that the context's theme gives [attr]; 0 when the theme has none. */
fun Context.getThemeAttrValue(attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.resourceId.takeIf { it != 0 } ?: value.data else 0
}
