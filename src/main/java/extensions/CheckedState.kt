package extensions

import android.widget.CompoundButton

/** Written (it stands nowhere): checks or unchecks the button, leaving it as it is when it already matches. */
fun CompoundButton.setCheckedState(checked: Boolean) {
    if (isChecked != checked) isChecked = checked
}
