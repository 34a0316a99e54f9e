package app.view

import android.view.View
import android.view.ViewGroup

/**
 * Layout parameters set on a view that has no parent yet.
 */
object ViewLayout {
    fun applyLayout(width: Int, height: Int, view: View) {
        view.layoutParams = ViewGroup.LayoutParams(width, height)
    }
}
