/*
 * Reads one theme attribute as a color or resource id, recycling the typed array right after the
 * value is read.
 */
package app.common

import android.content.Context
import androidx.annotation.AttrRes

fun Context.getThemeColor(@AttrRes attr: Int): Int =
    theme.obtainStyledAttributes(intArrayOf(attr))
        .run {
            // Index 0 is the only requested attribute; yields 0 when the theme does not define it.
            getColor(0, 0)
                .also { recycle() }
        }

fun Context.getThemeResourceId(@AttrRes attr: Int): Int =
    theme.obtainStyledAttributes(intArrayOf(attr))
        .run {
            getResourceId(0, 0)
                .also { recycle() }
        }
