/*
 * A list row model that builds a ProgressView in code instead of inflating a layout. Its id and
 * full-span setters return the model so calls can be chained.
 */
package app.common.ui

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.widget.ProgressView

/** Written (it stands nowhere): the list's loading row, the app's [ProgressView]. */
class ProgressModel : EpoxyModel<View>() {
    /**
     * Zero means no layout resource, so buildView must make the view.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = ProgressView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun id(key: CharSequence?): ProgressModel = apply { super.id(key) }

    fun fullSpan(fullSpan: Boolean): ProgressModel = apply { setFullSpan(fullSpan) }
}
