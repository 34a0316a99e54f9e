/*
 * Two shared color ints sit in a companion object on a Drawable whose draw, alpha and filter
 * methods do nothing, so it paints nothing.
 */
package icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

public class ThemeColors : Drawable() {

    override fun draw(canvas: Canvas) {
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    public companion object {
        @JvmField
        public val shadowColor: Int = Color.parseColor("#66232c50")

        @JvmField
        public val navyColor: Int = Color.parseColor("#232c50")
    }
}
