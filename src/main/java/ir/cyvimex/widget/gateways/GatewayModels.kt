/*
 * Builds two list cells in code for choosing how to pay: a gateway cell with an icon and a title,
 * and a bank card cell with an icon and three lines of text. Each model keeps its fields and
 * builds a vertical LinearLayout whose children are later found by position. On bind, the model
 * fills those children and draws the outline, which is wider and colored when the cell is
 * selected.
 */
package ir.cyvimex.widget.gateways

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide
import utils.dp
import widgets.CodeEpoxyModel

/**
 * Children are read by index, so the order in which buildView adds views and these indices must
 * stay in step.
 */
private fun LinearLayout.text(index: Int) = getChildAt(index) as TextView

private fun LinearLayout.outline(selected: Boolean) {
    background = GradientDrawable().apply {
        cornerRadius = 8.dp.toFloat()
        setColor(Color.WHITE)
        // A selected cell gets the wider stroke (2.dp) in the selected color, and any other cell
        // gets the 1.dp light gray one, both over a white rounded fill.
        setStroke(if (selected) 2.dp else 1.dp, if (selected) Color.rgb(0, 150, 136) else Color.LTGRAY)
    }
}

private fun ImageView.load(url: String?) {
    // A null or blank url clears any Glide request on the view and drops the drawable, so a
    // recycled cell shows no icon left over from an earlier bind.
    if (url.isNullOrBlank()) { Glide.with(this).clear(this); setImageDrawable(null) } else Glide.with(this).load(url).into(this)
}

/**
 * Written (it stands nowhere in this form): a gateway of [GatewayController]: its icon and title in
 * an outlined cell; a tap hands on the gateway's id.
 */
class GatewayModel : CodeEpoxyModel<LinearLayout>() {
    private var gatewayId = 0L
    private var title: CharSequence? = null
    private var iconUrl: String? = null
    private var selected = false
    private var click: ((Long?) -> Unit)? = null

    /**
     * The model's id is also kept as the gateway id that the click hands on, so the id given here
     * must be the gateway's own.
     */
    override fun id(key: CharSequence?, id: Long): GatewayModel = apply { super.id(key, id); gatewayId = id }
    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): GatewayModel =
        apply { super.spanSizeOverride(spanSizeCallback) }
    fun title(title: CharSequence?) = apply { onMutation(); this.title = title }
    fun productIconUrl(url: String?) = apply { onMutation(); iconUrl = url }
    fun selected(selected: Boolean) = apply { onMutation(); this.selected = selected }
    fun onClick(click: (Long?) -> Unit) = apply { onMutation(); this.click = click }

    /**
     * The click lambda is not in this list, so a new lambda on its own doesn't count as changed
     * content.
     */
    override fun content(): List<Any?> = listOf(gatewayId, title, iconUrl, selected)

    override fun buildView(parent: ViewGroup): LinearLayout = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setPadding(8.dp, 12.dp, 8.dp, 12.dp)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(ImageView(context), LinearLayout.LayoutParams(40.dp, 40.dp))
        addView(TextView(context).apply { gravity = Gravity.CENTER })
    }

    override fun bind(view: LinearLayout) {
        (view.getChildAt(0) as ImageView).load(iconUrl)
        view.text(1).text = title
        view.outline(selected)
        // The id is copied at bind time, so the listener hands on the id of the model that was
        // bound.
        val id = gatewayId
        view.setOnClickListener { click?.invoke(id) }
    }

    /**
     * Dropping the listener keeps a recycled view from calling the old model's click.
     */
    override fun unbind(view: LinearLayout) = view.setOnClickListener(null)
}

/** Written (it stands nowhere in this form): a saved bank card of [GatewayController]: bank icon and name, card number, owner. */
class BankCardModel : CodeEpoxyModel<LinearLayout>() {
    private var bankIconUrl: String? = null
    private var bankName: CharSequence? = null
    private var cardNumber: CharSequence? = null
    private var owner: CharSequence? = null
    private var selected = false

    override fun id(key: CharSequence?, id: Long): BankCardModel = apply { super.id(key, id) }
    fun bankIconUrl(url: String?) = apply { onMutation(); bankIconUrl = url }
    fun bankName(name: CharSequence?) = apply { onMutation(); bankName = name }
    fun cardNumber(number: CharSequence?) = apply { onMutation(); cardNumber = number }
    fun owner(owner: CharSequence?) = apply { onMutation(); this.owner = owner }
    fun selected(selected: Boolean) = apply { onMutation(); this.selected = selected }

    override fun content(): List<Any?> = listOf(bankIconUrl, bankName, cardNumber, owner, selected)

    override fun buildView(parent: ViewGroup): LinearLayout = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(16.dp, 12.dp, 16.dp, 12.dp)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(ImageView(context), LinearLayout.LayoutParams(32.dp, 32.dp))
        // The children are the icon at 0, then the bank name at 1 (bold), the card number at 2 and
        // the owner at 3, as bind reads them.
        repeat(3) { addView(TextView(context)) }
        text(1).setTypeface(text(1).typeface, Typeface.BOLD)
    }

    override fun bind(view: LinearLayout) {
        (view.getChildAt(0) as ImageView).load(bankIconUrl)
        view.text(1).text = bankName
        view.text(2).text = cardNumber
        view.text(3).text = owner
        view.outline(selected)
    }
}
