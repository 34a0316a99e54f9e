package widgets

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * Written (it stands nowhere): the base of the list models that build their views in code: a view
 * type of their own, a full row in a grid, and equality on [content] so that a changed model binds
 * again.
 */
abstract class CodeEpoxyModel<V : View> : EpoxyModel<V>(), GeneratedModel<V> {
    protected abstract fun content(): List<Any?>

    override fun getDefaultLayout(): Int = 0

    override fun getViewType(): Int = javaClass.name.hashCode()

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun handlePreBind(holder: EpoxyViewHolder, view: V, position: Int) = Unit

    override fun handlePostBind(view: V, position: Int) = Unit

    override fun equals(other: Any?): Boolean =
        other is CodeEpoxyModel<*> && other.javaClass == javaClass && super.equals(other) && other.content() == content()

    override fun hashCode(): Int = super.hashCode() * 31 + content().hashCode()
}
