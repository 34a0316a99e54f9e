package common

import android.view.View
import android.view.ViewGroup
import detailviews.DetailModel
import ir.cyvimex.app.R

/** Written (it stands nowhere): a 1dp divider line, [inset] pixels in from each side. */
class DividerViewModel_ : DetailModel<DividerViewModel_, View>() {
    private var inset: Int? = null
    fun inset(inset: Int) = set { this.inset = inset }
    override fun content(): List<Any?> = listOf(inset)
    override fun buildView(parent: ViewGroup) = View(parent.context).apply {
        setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.divider))
    }
    override fun bind(view: View) {
        val margin = inset ?: detailviews.dp(view.context, 16)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, detailviews.dp(view.context, 1)).apply {
            marginStart = margin
            marginEnd = margin
        }
    }
}
