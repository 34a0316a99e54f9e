/*
 * An Epoxy model whose view is a blank View sized by bind(): it keeps any layout params the view
 * already has and sets their width and height on them. Each setter calls onMutation() before it
 * stores its value. handlePostBind passes the model, view and position to the listener, if one is
 * set.
 */
package widgets

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.OnModelBoundListener

/** Written (it stands nowhere): an empty full-width row of [height] pixels. */
class SpaceModel_ : CodeEpoxyModel<View>() {
    private var height = 0
    private var onBind: OnModelBoundListener<SpaceModel_, View>? = null

    fun height(height: Int) = apply { onMutation(); this.height = height }
    fun onBind(listener: OnModelBoundListener<SpaceModel_, View>) = apply { onMutation(); onBind = listener }
    override fun id(key: CharSequence?): SpaceModel_ = apply { super.id(key) }

    /**
     * The listener counts only by whether it is set, so two models that differ just in their
     * listener instance give equal lists.
     */
    override fun content(): List<Any?> = listOf(height, onBind == null)

    override fun buildView(parent: ViewGroup): View = View(parent.context)

    override fun bind(view: View) {
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = height
        }
    }

    override fun handlePostBind(view: View, position: Int) {
        onBind?.onModelBound(this, view, position)
    }
}
