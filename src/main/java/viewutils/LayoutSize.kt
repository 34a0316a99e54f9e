package viewutils

import android.view.View
import android.view.ViewGroup

/** Written (it stands nowhere): gives [view] layout params of the given width and height. */
fun applyLayoutSize(width: Int, height: Int, view: View) {
    view.layoutParams = view.layoutParams?.apply { this.width = width; this.height = height } ?: ViewGroup.LayoutParams(width, height)
}

object ViewSetup {
    @JvmStatic
    fun setLayoutSize(width: Int, height: Int, view: View) = applyLayoutSize(width, height, view)
}

fun View.setSize(width: Int, height: Int) = applyLayoutSize(width, height, this)
