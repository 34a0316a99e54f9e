package nl

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the tags sheet's badge of a tag's description; [tintColor] (a colour
 * resource) tints the badge, and without one it keeps its own grey.
 */
class TagDescriptionModel_ : EpoxyModel<TextView>() {
    private var description: CharSequence? = null
    private var tintColor: Int = 0

    fun description(description: CharSequence?) = apply { onMutation(); this.description = description }
    fun tintColor(tintColor: Int) = apply { onMutation(); this.tintColor = tintColor }

    override fun getDefaultLayout(): Int = R.layout.model_tag_description

    override fun bind(view: TextView) {
        view.text = description
        view.backgroundTintList =
            if (tintColor != 0) ColorStateList.valueOf(ContextCompat.getColor(view.context, tintColor)) else null
    }
}
