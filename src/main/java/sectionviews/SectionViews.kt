/*
 * Builds the rows of a room's detail sections as plain Android views made in code, each a
 * DetailModel subclass. Every model works the same way: its setters go through set, content()
 * returns the fields that bind shows, buildView makes the view tree, and bind fills that tree from
 * the fields. bind reaches children by position, so it depends on the order in which buildView
 * passes them to row and column.
 */
package sectionviews

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import detailviews.DetailModel
import detailviews.column
import detailviews.icon
import detailviews.loadImage
import detailviews.row
import ir.cyvimex.app.R

// Written (they stand nowhere): the older room detail's section rows, built in code.

/** A section's title: a text, or a string resource with its arguments. */
class SectionHeaderViewModel_ : DetailModel<SectionHeaderViewModel_, TextView>() {
    private var title: CharSequence? = null
    @StringRes private var titleRes = 0
    private var titleArgs: Array<out Any?> = emptyArray()
    /**
     * title and titleRes exclude each other: setting one clears the other. bind uses title first,
     * then the resource, and shows no text when neither is set.
     */
    fun title(title: CharSequence) = set { this.title = title; titleRes = 0 }
    fun title(@StringRes titleRes: Int, vararg args: Any?) = set { this.titleRes = titleRes; titleArgs = args; title = null }
    fun titleArgs(args: Array<out Any?>) = set { titleArgs = args }
    /**
     * titleArgs goes in as a list so its items are compared, not the array object; two arrays with
     * equal items are different objects.
     */
    override fun content(): List<Any?> = listOf(title, titleRes, titleArgs.toList())
    override fun buildView(parent: ViewGroup) = TextView(parent.context).apply {
        textSize = 18f
        val side = detailviews.dp(context, 16)
        // The bottom padding is half of side, so the title sits closer to the section below it
        // than to the edges.
        setPadding(side, side, side, side / 2)
    }
    override fun bind(view: TextView) {
        view.text = title ?: if (titleRes != 0) view.context.getString(titleRes, *titleArgs) else null
    }
}

/** A section's text, cut at [maxLines]; "empty" shows the no-description text. */
class TextViewModel_ : DetailModel<TextViewModel_, TextView>() {
    private var text: CharSequence? = null
    /**
     * With Int.MAX_VALUE as the default, the text shows in full until maxLines is set.
     */
    private var maxLines = Int.MAX_VALUE
    fun text(text: CharSequence) = set { this.text = text }
    fun emptyText() = set { text = null }
    fun maxLines(maxLines: Int) = set { this.maxLines = maxLines }
    /**
     * text becomes a String here, so styled and plain texts with the same characters count as the
     * same content.
     */
    override fun content(): List<Any?> = listOf(text?.toString(), maxLines)
    override fun buildView(parent: ViewGroup) = TextView(parent.context).apply { detailviews.pad(this) }
    override fun bind(view: TextView) {
        // A null text, as emptyText sets, shows the no-description string instead.
        view.text = text ?: view.context.getString(R.string.room_detail_no_comment_description)
        view.maxLines = maxLines
    }
}

/** A group of the room's facts: its icon, title and items. [index] is its id. */
class AboutItemViewModel_ : DetailModel<AboutItemViewModel_, LinearLayout>() {
    private var iconUrl: String? = null
    private var title = ""
    private var description = ""
    /**
     * The id is built from a fixed label and the index, so two groups with the same index get the
     * same id.
     */
    fun index(index: Int) = id("about-item", index.toLong())
    fun iconUrl(iconUrl: String?) = set { this.iconUrl = iconUrl }
    fun title(title: String) = set { this.title = title }
    fun description(description: String) = set { this.description = description }
    override fun content(): List<Any?> = listOf(iconUrl, title, description)
    /**
     * Child 0 is the icon and child 1 a column holding the title and then the description; the
     * casts in bind rely on this order.
     */
    override fun buildView(parent: ViewGroup) = row(parent, icon(parent.context), column(parent, TextView(parent.context), TextView(parent.context)))
    override fun bind(view: LinearLayout) {
        loadImage(view.getChildAt(0) as ImageView, iconUrl)
        val texts = view.getChildAt(1) as LinearLayout
        (texts.getChildAt(0) as TextView).text = title
        (texts.getChildAt(1) as TextView).text = description
    }
}

/** An amenity: its icon and title, struck through when the room lacks it. [index] is its id. */
class AmenityViewModel_ : DetailModel<AmenityViewModel_, LinearLayout>() {
    private var title = ""
    private var available = true
    private var iconUrl: String? = null
    fun index(index: Int) = id("amenity", index.toLong())
    fun title(title: String) = set { this.title = title }
    fun available(available: Boolean) = set { this.available = available }
    fun iconUrl(iconUrl: String?) = set { this.iconUrl = iconUrl }
    override fun content(): List<Any?> = listOf(title, available, iconUrl)
    override fun buildView(parent: ViewGroup) = row(parent, icon(parent.context), TextView(parent.context))
    override fun bind(view: LinearLayout) {
        loadImage(view.getChildAt(0) as ImageView, iconUrl)
        (view.getChildAt(1) as TextView).apply {
            text = title
            // Only the strike-through bit is set or cleared and the other paint flags are kept.
            // Clearing it as well as setting it means a view bound first to a missing amenity and
            // then to an available one loses the line.
            paintFlags = if (available) paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
            else paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        }
        // A missing amenity is also dimmed to half opacity.
        view.alpha = if (available) 1f else 0.5f
    }
}

/** A fixed rule: its icon, title and value; with an arrow, a tap opens more. */
class RuleRowViewModel_ : DetailModel<RuleRowViewModel_, LinearLayout>() {
    private var iconUrl: String? = null
    @StringRes private var title = 0
    private var value: String? = null
    @StringRes private var valueRes = 0
    private var showArrow = false
    private var onClick: (() -> Unit)? = null
    fun iconUrl(iconUrl: String?) = set { this.iconUrl = iconUrl }
    fun title(@StringRes title: Int) = set { this.title = title }
    /**
     * value and valueRes exclude each other, as the header's title does: the last one set wins.
     */
    fun value(value: String) = set { this.value = value; valueRes = 0 }
    fun value(@StringRes valueRes: Int) = set { this.valueRes = valueRes; value = null }
    fun showArrow() = set { showArrow = true }
    fun onClick(onClick: () -> Unit) = set { this.onClick = onClick }
    override fun content(): List<Any?> = listOf(iconUrl, title, value, valueRes, showArrow)
    override fun buildView(parent: ViewGroup) = row(parent, icon(parent.context), column(parent, TextView(parent.context), TextView(parent.context)))
    override fun bind(view: LinearLayout) {
        val context = view.context
        loadImage(view.getChildAt(0) as ImageView, iconUrl)
        val texts = view.getChildAt(1) as LinearLayout
        (texts.getChildAt(0) as TextView).text = if (title != 0) context.getString(title) else null
        (texts.getChildAt(1) as TextView).text =
            (value ?: if (valueRes != 0) context.getString(valueRes) else "") + if (showArrow) " ›" else ""
        // The listener is set only with the arrow and cleared otherwise, so a row without an arrow
        // does nothing on tap; with the arrow but no onClick, a tap also does nothing.
        if (showArrow) view.setOnClickListener { onClick?.invoke() } else view.setOnClickListener(null)
    }
}

/** A booking rule: its icon and title, struck through when it is not allowed. */
class RuleViewModel_ : DetailModel<RuleViewModel_, LinearLayout>() {
    private var iconUrl: String? = null
    private var title = ""
    private var textSize = 14f
    private var allowed = true
    fun iconUrl(iconUrl: String?) = set { this.iconUrl = iconUrl }
    fun title(title: String) = set { this.title = title }
    fun textSize(textSize: Float) = set { this.textSize = textSize }
    fun allowed(allowed: Boolean) = set { this.allowed = allowed }
    override fun content(): List<Any?> = listOf(iconUrl, title, textSize, allowed)
    override fun buildView(parent: ViewGroup) = row(parent, icon(parent.context), TextView(parent.context))
    override fun bind(view: LinearLayout) {
        loadImage(view.getChildAt(0) as ImageView, iconUrl)
        (view.getChildAt(1) as TextView).apply {
            text = title
            // The this@RuleViewModel_ label is needed because inside apply a bare textSize means
            // the TextView's own property.
            textSize = this@RuleViewModel_.textSize
            // Only the strike-through bit is toggled, as in AmenityViewModel_, but a disallowed
            // rule is not dimmed.
            paintFlags = if (allowed) paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG.inv()
            else paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
