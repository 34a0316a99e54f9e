package layout

import android.view.View
import android.view.ViewGroup

/**
 * Written (it stands nowhere): gives [view] layout params of [width] by [height] (a size in
 * pixels, or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT), as the compose hosts call it on
 * the view that they return from onCreateView.
 */
fun setLayoutSize(width: Int, height: Int, view: View) {
    view.layoutParams = ViewGroup.LayoutParams(width, height)
}
