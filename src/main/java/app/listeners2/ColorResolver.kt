package app.listeners2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Written (it stands nowhere): the colour and drawable lookups that the calendar's day views call
 * under three names, each a resource read through [ContextCompat].
 */
object ColorResolver {
    @JvmStatic
    fun resolveColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    object Drawables {
        fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
    }

    object DrawableResolver {
        fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
    }
}
