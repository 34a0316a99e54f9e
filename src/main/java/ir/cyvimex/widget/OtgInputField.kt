/*
 * Lays out a title TextView ahead of the input children declared in XML, vertically or
 * horizontally. The title text and required marker are bound to ifHint and ifRequired, which are
 * set from chipAttrs. When no title is given, onFinishInflate copies the hint of the first child
 * EditText into it.
 */
package ir.cyvimex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.ui2.ErrorIconBinding
import app.ui2.StyleableResources
import app.ui2.TextBinding

class OtgInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    private val titleTextView by lazy { TextView(context) }
    /**
     * Lazy, so the search first runs after inflation and its result is then cached; an EditText
     * added later is not found.
     */
    private val inputEditText: EditText? by lazy {
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<EditText>().firstOrNull()
    }

    private val ifHintDelegate = TextBinding(this)
    private val ifRequiredDelegate = ErrorIconBinding(context, this)
    var ifHint by ifHintDelegate
    var ifRequired by ifRequiredDelegate

    init {
        attrs?.let { context.obtainStyledAttributes(it, intArrayOf(android.R.attr.orientation)) }
            ?.run {
                orientation = getInt(0, VERTICAL)
                recycle()
            }
        // Added in init, before the inflated children, so the title comes ahead of them.
        addView(titleTextView)
        if (orientation == HORIZONTAL) {
            gravity = Gravity.CENTER_VERTICAL
        }
        attrs?.let { context.obtainStyledAttributes(it, StyleableResources.chipAttrs) }
            ?.run {
                ifHint = getString(0)
                ifRequired = getBoolean(1, false)
                recycle()
            }
        // Sample title text shown only in the layout editor preview.
        if (isInEditMode) {
            titleTextView.text = "عنوان تستی"
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val hint = inputEditText?.hint
        if (!hint.isNullOrBlank() && ifHint.isNullOrEmpty()) {
            ifHint = inputEditText?.hint.toString()
        }
    }

    companion object {
        /** The title's TextView, which the title bindings (`app.ui2.TextBinding`, `ErrorIconBinding`) write. */
        @JvmStatic
        fun titleOf(field: OtgInputField): TextView = field.titleTextView
    }
}
