package navresult

import androidx.fragment.app.Fragment
import app.roomlist.updateUiKey

/** Written (it stands nowhere): hands [value] to the previous screen as its "update_ui_key" result. */
fun setNavigationResult(fragment: Fragment, value: Boolean?) = fragment.updateUiKey(value)
