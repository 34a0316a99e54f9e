/*
 * An Epoxy model that builds a PlaceholderView in code. On bind it sizes the view, fills its
 * image, texts and action from the stored values, then calls updateViews. Every builder calls
 * onMutation before storing its value. content lists the shown values but not the action listener,
 * so replacing only the listener does not count as a change.
 */
package app.core.epoxy.placeholder

import android.view.ViewGroup
import com.airbnb.epoxy.OnModelClickListener
import ir.cyvimex.widget.placeholder.PlaceholderView
import widgets.CodeEpoxyModel

/** Written (it stands nowhere): a list's empty or error placeholder: its image, title, description and action. */
class ErrorLayoutModel : CodeEpoxyModel<PlaceholderView>() {
    private var fullHeight = false
    /**
     * A text title takes precedence over titleRes. Its toString goes into content, so equal texts
     * compare equal even when their CharSequence types differ.
     */
    private var title: CharSequence? = null
    private var titleRes = 0
    private var descriptionRes = 0
    private var imageRes = 0
    private var actionTextRes = 0
    private var onActionClick: OnModelClickListener<ErrorLayoutModel, PlaceholderView>? = null

    fun fullHeight(fullHeight: Boolean) = apply { onMutation(); this.fullHeight = fullHeight }

    fun title(title: CharSequence?) = apply { onMutation(); this.title = title }

    fun titleRes(titleRes: Int) = apply { onMutation(); this.titleRes = titleRes }

    fun descriptionRes(descriptionRes: Int) = apply { onMutation(); this.descriptionRes = descriptionRes }

    fun imageRes(imageRes: Int) = apply { onMutation(); this.imageRes = imageRes }

    fun actionTextRes(actionTextRes: Int) = apply { onMutation(); this.actionTextRes = actionTextRes }

    fun onActionClick(listener: OnModelClickListener<ErrorLayoutModel, PlaceholderView>) = apply { onMutation(); onActionClick = listener }

    override fun content(): List<Any?> = listOf(fullHeight, title?.toString(), titleRes, descriptionRes, imageRes, actionTextRes)

    override fun buildView(parent: ViewGroup): PlaceholderView = PlaceholderView(parent.context)

    override fun bind(view: PlaceholderView) {
        val context = view.context
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = if (fullHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // fullHeight drives both the layout height above and the view's own flag.
        view.fullHeight = fullHeight
        view.image = imageRes
        view.title = title ?: if (titleRes != 0) context.getString(titleRes) else null
        view.subtitle = if (descriptionRes != 0) context.getString(descriptionRes) else null
        view.actionText = if (actionTextRes != 0) context.getString(actionTextRes) else null
        // The listener receives this model, the placeholder, the clicked view and position -1,
        // since no adapter position is looked up here.
        view.actionClick = onActionClick?.let { listener -> android.view.View.OnClickListener { clicked -> listener.onClick(this, view, clicked, -1) } }
        view.updateViews()
    }
}
