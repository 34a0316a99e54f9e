package ir.cyvimex.bankaccount.newaccount

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import ir.cyvimex.app.R

/**
 * A field of the new account form (bankaccount_new_body): a text box with the layout's
 * android:hint. [validate] marks it when it is left empty; a field given a click listener (the
 * bank) is picked, not typed.
 */
class AccountField(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val input = AppCompatEditText(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint))
        input.hint = a.getText(0)
        a.recycle()
    }

    var text: CharSequence?
        get() = input.text
        set(value) {
            input.setText(value)
        }

    /** The field's text without the spaces around it. */
    val textValue: String get() = input.text?.toString()?.trim().orEmpty()

    /** True when the field holds a value; otherwise it shows that the field is needed. */
    fun validate(): Boolean {
        val valid = textValue.isNotEmpty()
        input.error = if (valid) null else context.getString(R.string.bank_account_field_required)
        return valid
    }

    override fun setOnClickListener(l: OnClickListener?) {
        input.isFocusable = false
        input.setOnClickListener(l)
        super.setOnClickListener(l)
    }
}
