/*
 * Builds a rules row for Epoxy. The holder looks up the title, text and confirm button once for
 * each view. The model's setters record the title, the HTML content and the click listener. bind
 * renders the HTML in compact mode and wires the button, and unbind clears it. equals and hashCode
 * compare the title, the content and only whether a listener is set.
 */
package rules

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ir.cyvimex.app.R

/** The views of a rules row (res/layout/item_rules.xml): its title, its HTML text and its confirm button. */
class RulesEpoxyHolder : EpoxyHolder() {
    lateinit var title: TextView
    lateinit var content: TextView
    lateinit var confirm: Button

    /**
     * requireViewById throws if an id is missing, so item_rules must contain all three views.
     */
    override fun bindView(itemView: View) {
        title = itemView.requireViewById<TextView>(R.id.rulesTitle)
        content = itemView.requireViewById<TextView>(R.id.rulesContent)
        confirm = itemView.requireViewById<Button>(R.id.rulesConfirm)
    }
}

/** A rules row in a booking's detail (HostingDetailController): a title, a text given as HTML and a confirm action. */
class RulesEpoxyModel : EpoxyModelWithHolder<RulesEpoxyHolder>() {
    private var title: String = ""
    private var content: String = ""
    private var onConfirmClick: View.OnClickListener? = null

    /**
     * onMutation is called before each change, as Epoxy requires of a model's setters.
     */
    fun title(title: String) = apply { onMutation(); this.title = title }

    fun content(content: String) = apply { onMutation(); this.content = content }

    fun onConfirmClick(listener: OnModelClickListener<RulesEpoxyModel, RulesEpoxyHolder>) = apply {
        onMutation()
        onConfirmClick = WrappedEpoxyModelClickListener(listener)
    }

    override fun createNewHolder(parent: android.view.ViewParent): RulesEpoxyHolder = RulesEpoxyHolder()

    override fun getDefaultLayout(): Int = R.layout.item_rules

    override fun bind(holder: RulesEpoxyHolder) {
        holder.title.text = title
        holder.content.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        holder.confirm.setOnClickListener(onConfirmClick)
    }

    /**
     * Clearing the listener keeps a recycled holder from firing this model's confirm action.
     */
    override fun unbind(holder: RulesEpoxyHolder) = holder.confirm.setOnClickListener(null)

    /**
     * Each onConfirmClick call wraps a new listener, so comparing listener objects would make
     * every build differ; only whether one is set counts, and a changed listener alone does not
     * force a rebind.
     */
    override fun equals(other: Any?) =
        other is RulesEpoxyModel && super.equals(other) && title == other.title && content == other.content
            && (onConfirmClick == null) == (other.onConfirmClick == null)

    override fun hashCode() = ((super.hashCode() * 31 + title.hashCode()) * 31 + content.hashCode()) * 31 + if (onConfirmClick != null) 1 else 0
}
