/*
 * A material toolbar that gathers extra text views into one row pinned to its end edge, created
 * and attached on the first addAction.
 */
package ir.cyvimex.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import app.common.dpToPxInt
import ir.cyvimex.widget.R

class Toolbar(context: Context, attrs: AttributeSet?) : MaterialToolbar(context, attrs, R.attr.toolbarStyle) {
    private val actionContainer by lazy {
        LinearLayout(context)
    }
    /**
     * Set once the container is attached, so later addAction calls reuse it instead of adding it
     * to the toolbar again.
     */
    var actionContainerAdded: Boolean = false

    /**
     * Add action [view] end side of toolbar.
     */
    fun addAction(view: TextView) {
        if (!actionContainerAdded) {
            addView(actionContainer, generateDefaultLayoutParams().apply {
                // Views appear in the order they are added, with a 16dp gap from the end edge.
                gravity = Gravity.END
                marginEnd = dpToPxInt(16)
            })
            actionContainerAdded = true
        }
        actionContainer.addView(view)
    }
}
