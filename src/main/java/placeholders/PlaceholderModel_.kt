/*
 * Describes one placeholder row for an Epoxy list on a PlaceholderView built in code. Setters call
 * onMutation and store values, and bind pushes them onto the view and then calls updateViews. The
 * title is held as text or as a resource id, and setting either form clears the other.
 */
package placeholders

import android.view.ViewGroup
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ir.cyvimex.widget.placeholder.PlaceholderView
import widgets.CodeEpoxyModel

/** Written (it stands nowhere): a list's placeholder row (an empty list's or a failed load's), on the app's [PlaceholderView]. */
class PlaceholderModel_ : CodeEpoxyModel<PlaceholderView>() {
    private var fullHeight = false
    private var mini = false
    private var image = 0
    private var title: CharSequence? = null
    private var titleRes = 0
    private var buttonText = 0
    private var onButtonClick: OnModelClickListener<PlaceholderModel_, PlaceholderView>? = null

    fun fullHeight(fullHeight: Boolean) = apply { onMutation(); this.fullHeight = fullHeight }
    fun isMini(mini: Boolean) = apply { onMutation(); this.mini = mini }
    fun image(image: Int) = apply { onMutation(); this.image = image }
    fun title(title: CharSequence?) = apply { onMutation(); this.title = title; titleRes = 0 }
    fun title(title: Int) = apply { onMutation(); titleRes = title; this.title = null }
    fun buttonText(text: Int) = apply { onMutation(); buttonText = text }
    fun onButtonClick(listener: OnModelClickListener<PlaceholderModel_, PlaceholderView>) =
        apply { onMutation(); onButtonClick = listener }

    /**
     * The click listener takes part only as null or not, so replacing it with another listener
     * does not change this list.
     */
    override fun content(): List<Any?> = listOf(fullHeight, mini, image, title, titleRes, buttonText, onButtonClick == null)

    override fun buildView(parent: ViewGroup): PlaceholderView = PlaceholderView(parent.context)

    override fun bind(view: PlaceholderView) {
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            // fullHeight drives both the row's layout height and the view's own fullHeight flag
            // below; mini is set independently of it.
            it.height = if (fullHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        view.fullHeight = fullHeight
        view.mini = mini
        // An image of 0 means none was set and is passed to the view as -1.
        view.image = if (image != 0) image else -1
        // For example, after title(someRes) the title is that resource's string; after title("x")
        // it is "x", because titleRes was reset to 0.
        view.title = if (titleRes != 0) view.context.getString(titleRes) else title
        view.actionText = if (buttonText != 0) view.context.getString(buttonText) else null
        // A null listener leaves actionClick null, which clears any action left from a previous
        // bind of this view.
        view.actionClick = onButtonClick?.let { WrappedEpoxyModelClickListener(it) }
        view.updateViews()
    }
}
