package detailviews

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide
import widgets.CodeEpoxyModel

/**
 * Written (it stands nowhere): the base of the older room detail's list models, which build their
 * views in code: its id and span setters return the model itself, as generated models' do.
 */
@Suppress("UNCHECKED_CAST")
abstract class DetailModel<M : DetailModel<M, V>, V : View> : CodeEpoxyModel<V>() {
    override fun id(id: Long): M = apply { super.id(id) } as M
    override fun id(key: CharSequence?): M = apply { super.id(key) } as M
    override fun id(key: CharSequence?, id: Long): M = apply { super.id(key, id) } as M
    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): M =
        apply { super.spanSizeOverride(spanSizeCallback) } as M

    /** Sets a field and returns the model. */
    protected fun set(block: () -> Unit): M {
        onMutation()
        block()
        return this as M
    }
}

/** Loads [url] into [view] (nothing when there is none). */
internal fun loadImage(view: ImageView, url: String?) {
    if (url.isNullOrBlank()) view.setImageDrawable(null) else Glide.with(view).load(url).into(view)
}

/** A vertical column with 16dp at the sides, the rows' frame. */
internal fun column(parent: android.view.ViewGroup, vararg children: View): android.widget.LinearLayout =
    android.widget.LinearLayout(parent.context).apply {
        orientation = android.widget.LinearLayout.VERTICAL
        val side = (16 * resources.displayMetrics.density).toInt()
        setPadding(side, side / 4, side, side / 4)
        layoutParams = android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        children.forEach { addView(it) }
    }
