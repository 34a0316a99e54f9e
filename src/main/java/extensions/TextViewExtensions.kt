package extensions

import android.graphics.Paint
import android.widget.TextView

/** Written (it stands nowhere): draws a line through the text when [strike] is true, else none. */
fun TextView.strikeThrough(strike: Boolean) {
    paintFlags = if (strike) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}
