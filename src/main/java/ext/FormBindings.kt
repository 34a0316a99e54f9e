package ext

import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import ir.cyvimex.widget.bradador.HintCheckbox
import ir.cyvimex.widget.counter.CounterView

/**
 * Written (it stands nowhere): how the registration's view-based steps draw their state into their
 * fields. Each touches a view only when the state holds a value that differs from what the view
 * shows, so drawing the state back does not move the cursor or fire the view's listener again.
 */
fun CompoundButton.bindChecked(checked: Boolean?) {
    if (checked != null && isChecked != checked) isChecked = checked
}

fun EditText.bindNumber(number: Int?) {
    val text = number?.toString() ?: return
    if (this.text.toString() != text) setText(text)
}

fun TextView.bindText(text: String?) {
    if (text != null && this.text.toString() != text) this.text = text
}

fun CounterView.bindValue(value: Int?) {
    if (value != null && this.value != value) this.value = value
}

fun HintCheckbox.updateHintChecked(checked: Boolean?) {
    if (checked != null) setChecked(checked)
}

/** Shows the hint's mark (a tap on it opens the description) or hides it. */
fun HintCheckbox.updateHintVisible(visible: Boolean?) {
    if (visible != null) hasHint = visible
}

/** Hands each new count of the counter to [listener]. */
fun CounterView.setValueChangeListener(listener: (Int) -> Unit) {
    valueChangeListener = listener
}
