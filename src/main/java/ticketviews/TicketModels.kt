/*
 * Builds the tickets screen's rows in code: a bold title, an info line, a details block and an
 * action button. Each model keeps its fields privately, and every setter calls onMutation() before
 * storing its value and returns the model for chaining. buildView creates the bare view, and bind
 * copies the stored fields onto it, so anything bind sets must be set in every branch. content()
 * lists the values that describe each model.
 */
package ticketviews

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ir.cyvimex.widget.OtgButton
import utils.dp
import widgets.CodeEpoxyModel

/** Written (it stands nowhere): the tickets list's title row. */
class HeaderModel_ : CodeEpoxyModel<TextView>() {
    /**
     * A string resource id that bind passes to setText(Int), so it must be set to a real resource
     * before binding, because the default 0 names none.
     */
    private var title = 0

    fun title(title: Int) = apply { onMutation(); this.title = title }

    override fun content(): List<Any?> = listOf(title)

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        // Keeps the TextView's current typeface family and makes it bold.
        setTypeface(typeface, Typeface.BOLD)
        setPadding(16.dp, 8.dp, 16.dp, 8.dp)
    }

    override fun bind(view: TextView) {
        view.setText(title)
    }
}

/** Written (it stands nowhere): the line above a ticket (when it was asked for). */
class InfoModel_ : CodeEpoxyModel<TextView>() {
    private var text: CharSequence? = null

    fun text(text: CharSequence?) = apply { onMutation(); this.text = text }

    override fun content(): List<Any?> = listOf(text)

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        setPadding(16.dp, 12.dp, 16.dp, 4.dp)
    }

    override fun bind(view: TextView) {
        view.text = text
    }
}

/**
 * Written (it stands nowhere): a ticket's details: its status icon in the status colour, title,
 * subtitle, caption and amount; a highlight colour tints the caption.
 */
class TicketDetailsModel_ : CodeEpoxyModel<LinearLayout>() {
    private var ticketId = 0L
    private var title: CharSequence? = null
    private var subtitle: CharSequence? = null
    private var caption: CharSequence? = null
    private var amount: CharSequence? = null
    private var statusColor = 0
    private var highlightColor = 0
    private var statusIcon = 0

    fun ticketId(ticketId: Long) = apply { onMutation(); this.ticketId = ticketId }
    fun title(title: CharSequence?) = apply { onMutation(); this.title = title }
    fun subtitle(subtitle: CharSequence?) = apply { onMutation(); this.subtitle = subtitle }
    fun caption(caption: CharSequence?) = apply { onMutation(); this.caption = caption }
    fun amount(amount: CharSequence?) = apply { onMutation(); this.amount = amount }
    fun statusColor(color: Int) = apply { onMutation(); statusColor = color }
    fun highlightColor(color: Int) = apply { onMutation(); highlightColor = color }
    fun statusIcon(icon: Int) = apply { onMutation(); statusIcon = icon }

    override fun content(): List<Any?> = listOf(ticketId, title, subtitle, caption, amount, statusColor, highlightColor, statusIcon)

    override fun buildView(parent: ViewGroup): LinearLayout = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        addView(ImageView(context), LinearLayout.LayoutParams(24.dp, 24.dp))
        // The children are, in order: icon, title, subtitle, caption, amount. bind finds them by
        // these indexes, so adding or moving a child breaks it.
        repeat(4) { addView(TextView(context)) }
    }

    override fun bind(view: LinearLayout) {
        val icon = view.getChildAt(0) as ImageView
        icon.setImageResource(statusIcon)
        // A statusColor of 0 means no tint. Any other value is read as a colour resource id, and
        // null clears a tint left from an earlier bind.
        icon.imageTintList = if (statusColor != 0) ColorStateList.valueOf(ContextCompat.getColor(view.context, statusColor)) else null
        (view.getChildAt(1) as TextView).text = title
        (view.getChildAt(2) as TextView).text = subtitle
        (view.getChildAt(3) as TextView).apply {
            text = caption
            // A null or empty caption hides the row with GONE, so it takes no space.
            visibility = if (caption.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Both branches set a colour, so with highlightColor 0 the caption takes the
            // subtitle's colours and does not keep a highlight from an earlier bind.
            if (highlightColor != 0) setTextColor(ContextCompat.getColor(view.context, highlightColor))
            else setTextColor((view.getChildAt(2) as TextView).textColors)
        }
        (view.getChildAt(4) as TextView).text = amount
    }
}

/** Written (it stands nowhere): a ticket's action button (cancel it, or replace its IBAN); it spins while [loading]. */
class TicketCardModel_ : CodeEpoxyModel<OtgButton>() {
    private var text: CharSequence? = null
    private var textRes = 0
    private var ticketId = 0L
    private var loading = false
    private var onClick: View.OnClickListener? = null

    /**
     * The two text setters clear each other, so only the last one called counts. For example,
     * text(R.string.x) after text("a") shows the resource.
     */
    fun text(text: CharSequence?) = apply { onMutation(); this.text = text; textRes = 0 }
    fun text(text: Int) = apply { onMutation(); textRes = text; this.text = null }
    fun ticketId(ticketId: Long) = apply { onMutation(); this.ticketId = ticketId }
    fun ticketId(): Long = ticketId
    fun loading(loading: Boolean) = apply { onMutation(); this.loading = loading }
    fun onClick(listener: View.OnClickListener) = apply { onMutation(); onClick = listener }
    /**
     * Wrapped so that the listener receives this model along with the clicked view.
     */
    fun onClick(listener: OnModelClickListener<TicketCardModel_, OtgButton>) =
        apply { onMutation(); onClick = WrappedEpoxyModelClickListener(listener) }

    /**
     * Only whether a listener is set is listed, not which one, so two models that differ only in
     * their listener give equal lists.
     */
    override fun content(): List<Any?> = listOf(text, textRes, ticketId, loading, onClick == null)

    override fun buildView(parent: ViewGroup): OtgButton = OtgButton(parent.context)

    override fun bind(view: OtgButton) {
        view.setLoading(false)
        // textRes takes precedence whenever it is not 0; otherwise the plain text is shown, null
        // included.
        view.text = if (textRes != 0) view.context.getString(textRes) else text
        view.setLoading(loading)
        // A null onClick removes any listener left from an earlier bind.
        view.setOnClickListener(onClick)
    }
}
