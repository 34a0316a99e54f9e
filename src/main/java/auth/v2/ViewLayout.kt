package auth.v2

import android.view.View
import android.view.ViewGroup

/** Gives view layout params of the given width and height (pixels or MATCH_PARENT/WRAP_CONTENT). */
fun applyLayout(width: Int, height: Int, view: View) {
    view.layoutParams = ViewGroup.LayoutParams(width, height)
}
