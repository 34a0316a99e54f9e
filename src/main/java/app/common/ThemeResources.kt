package app.common

import android.content.Context
import android.util.TypedValue

/** The resource id that [context]'s theme gives the attribute [attr]; 0 when it gives none. */
fun getThemeResourceId(context: Context, attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
