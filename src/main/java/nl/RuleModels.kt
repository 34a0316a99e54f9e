package nl

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the rules sheet's section title: a string resource (with one
 * argument through [titleFormatRes]) or a text.
 */
class HeaderModel : EpoxyModel<TextView>() {
    private var titleRes: Int = 0
    private var titleArg: String? = null
    private var titleText: CharSequence? = null

    fun titleFormatRes(titleRes: Int, arg: String) = apply { onMutation(); this.titleRes = titleRes; titleArg = arg; titleText = null }
    fun titleRes(titleRes: Int) = apply { onMutation(); this.titleRes = titleRes; titleArg = null; titleText = null }
    fun titleText(titleText: CharSequence?) = apply { onMutation(); titleRes = 0; titleArg = null; this.titleText = titleText }

    override fun getDefaultLayout(): Int = R.layout.model_section_title

    override fun bind(view: TextView) {
        view.text = when {
            titleRes != 0 && titleArg != null -> view.context.getString(titleRes, titleArg)
            titleRes != 0 -> view.context.getString(titleRes)
            else -> titleText
        }
    }
}

/** Written (it stands nowhere): the rules sheet's row of a time: its icon, its title and its value. */
class TimeModel : EpoxyModel<View>() {
    private var icon: String? = null
    private var titleRes: Int = 0
    private var value: CharSequence? = null

    fun icon(icon: String?) = apply { onMutation(); this.icon = icon }
    fun titleRes(titleRes: Int) = apply { onMutation(); this.titleRes = titleRes }
    fun value(value: CharSequence?) = apply { onMutation(); this.value = value }

    override fun getDefaultLayout(): Int = R.layout.model_time_row

    override fun bind(view: View) {
        view.requireViewById<ImageView>(R.id.time_row_icon).let { Glide.with(it).load(icon).into(it) }
        view.requireViewById<TextView>(R.id.time_row_title).apply { if (titleRes != 0) setText(titleRes) else text = null }
        view.requireViewById<TextView>(R.id.time_row_value).text = value
    }
}

/**
 * Written (it stands nowhere): the rules sheet's row of a booking rule: its icon, its title over its
 * body in [textSize] sp, and its extra text, which the row's click shows.
 */
class RuleModel : EpoxyModel<View>() {
    private var title: CharSequence? = null
    private var body: CharSequence? = null
    private var extra: CharSequence? = null
    private var textSize: Float = 14f
    private var icon: String? = null
    private var onClick: View.OnClickListener? = null

    fun title(title: CharSequence?) = apply { onMutation(); this.title = title }
    fun body(body: CharSequence?) = apply { onMutation(); this.body = body }
    fun extra(extra: CharSequence?) = apply { onMutation(); this.extra = extra }
    fun textSize(textSize: Float) = apply { onMutation(); this.textSize = textSize }
    fun icon(icon: String?) = apply { onMutation(); this.icon = icon }
    fun onClick(onClick: View.OnClickListener) = apply { onMutation(); this.onClick = onClick }

    override fun getDefaultLayout(): Int = R.layout.model_rule_row

    override fun bind(view: View) {
        view.requireViewById<ImageView>(R.id.rule_row_icon).let { Glide.with(it).load(icon).into(it) }
        view.requireViewById<TextView>(R.id.rule_row_title).text = title
        view.requireViewById<TextView>(R.id.rule_row_body).apply {
            text = body
            textSize = this@RuleModel.textSize
            visibility = if (body.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        view.requireViewById<TextView>(R.id.rule_row_extra).apply {
            text = extra
            textSize = this@RuleModel.textSize
            visibility = View.GONE
        }
        view.setOnClickListener(onClick)
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }
}

/** Written (it stands nowhere): the rules sheet's picture of the host's own rule. */
class CustomRuleModel : EpoxyModel<ImageView>() {
    private var icon: String? = null

    fun icon(icon: String?) = apply { onMutation(); this.icon = icon }

    override fun getDefaultLayout(): Int = R.layout.model_custom_rule

    override fun bind(view: ImageView) {
        Glide.with(view).load(icon).into(view)
    }
}
