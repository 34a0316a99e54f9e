package app.core.ui.withdraw

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the older account form's one Epoxy row (layout
 * `withdraw_form`): the owner's names, card, Sheba and account numbers, the picked bank, and the
 * send button. Each field's edits go to its callback; the bank opens the picker.
 */
class WithdrawFormModel_ : EpoxyModel<View>() {
    @JvmField var firstName: String? = null
    @JvmField var lastName: String? = null
    @JvmField var cardNumber: String? = null
    @JvmField var bankName: String? = null
    @JvmField var accountNumber: String? = null
    @JvmField var shebaNumber: String? = null
    @JvmField var firstNameChanged: ((String) -> Unit)? = null
    @JvmField var lastNameChanged: ((String) -> Unit)? = null
    @JvmField var cardNumberChanged: ((String) -> Unit)? = null
    @JvmField var shebaNumberChanged: ((String) -> Unit)? = null
    @JvmField var accountNumberChanged: ((String) -> Unit)? = null
    @JvmField var bankClicked: (() -> Unit)? = null
    @JvmField var submitClicked: (() -> Unit)? = null

    /** Called before each field is set, as a generated model's setters call [onMutation]. */
    fun markChanged() = onMutation()

    override fun getDefaultLayout(): Int = R.layout.withdraw_form

    override fun bind(view: View) {
        bindField(view, R.id.form_first_name, firstName, firstNameChanged)
        bindField(view, R.id.form_last_name, lastName, lastNameChanged)
        bindField(view, R.id.form_card_number, cardNumber, cardNumberChanged)
        bindField(view, R.id.form_sheba_number, shebaNumber, shebaNumberChanged)
        bindField(view, R.id.form_account_number, accountNumber, accountNumberChanged)
        ViewCompat.requireViewById<TextView>(view, R.id.form_bank).apply {
            text = bankName
            setOnClickListener { bankClicked?.invoke() }
        }
        ViewCompat.requireViewById<View>(view, R.id.form_submit).setOnClickListener { submitClicked?.invoke() }
    }

    private fun bindField(view: View, id: Int, value: String?, changed: ((String) -> Unit)?) {
        val field = ViewCompat.requireViewById<EditText>(view, id)
        // A rebound row drops the watcher of its last binding first.
        (field.tag as? TextWatcher)?.let(field::removeTextChangedListener)
        if (value != null && field.text.toString() != value) field.setText(value)
        field.tag = field.doAfterTextChanged { changed?.invoke(it?.toString().orEmpty()) }
    }
}
