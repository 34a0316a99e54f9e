package cards

import android.view.View
import android.view.ViewGroup
import app.cards.ItemCardView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/**
 * Epoxy model of an [ItemCardView] built in code: a card with a title, a subtitle, an icon and a
 * read mark; the click hands back the model, whose [uniqueObject] names the item.
 */
class ItemCardViewModel : EpoxyModel<ItemCardView>() {
    private var title: CharSequence? = null
    private var subtitle: CharSequence? = null
    private var icon: Int = -1
    private var read: Boolean = false
    private var uniqueObject: Any? = null
    private var onClick: View.OnClickListener? = null

    fun title(title: CharSequence?) = apply { onMutation(); this.title = title }
    fun subtitle(subtitle: CharSequence?) = apply { onMutation(); this.subtitle = subtitle }
    fun icon(icon: Int) = apply { onMutation(); this.icon = icon }
    fun read(read: Boolean) = apply { onMutation(); this.read = read }
    fun uniqueObject(uniqueObject: Any?) = apply { onMutation(); this.uniqueObject = uniqueObject }
    fun uniqueObject(): Any? = uniqueObject
    fun onClick(listener: OnModelClickListener<ItemCardViewModel, ItemCardView>?) = apply {
        onMutation()
        onClick = listener?.let { WrappedEpoxyModelClickListener(it) }
    }

    override fun bind(view: ItemCardView) {
        super.bind(view)
        view.title = title
        view.description = subtitle
        view.iconId = icon
        view.setRead(read)
        view.uniqueObject = uniqueObject
        view.onClick = onClick
    }

    override fun unbind(view: ItemCardView) {
        view.onClick = null
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    // 0: Epoxy gives the model's class a view type of its own.
    override fun getViewType(): Int = 0

    override fun buildView(parent: ViewGroup): View = ItemCardView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ItemCardViewModel || !super.equals(other)) return false
        return title == other.title && subtitle == other.subtitle && icon == other.icon && read == other.read &&
            uniqueObject == other.uniqueObject && (onClick == null) == (other.onClick == null)
    }

    override fun hashCode(): Int =
        listOf(super.hashCode(), title, subtitle, icon, read, uniqueObject, onClick != null).hashCode()
}

/** Adds an ItemCardViewModel, set up by [block], to the models being built. */
inline fun ModelCollector.itemCard(block: ItemCardViewModel.() -> Unit) {
    add(ItemCardViewModel().apply(block))
}
