package app.roomlist

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Sets "update_ui_key" in the saved state handle of the previous back stack
 * entry, so the previous screen can react to it.
 *
 * @param value A Boolean value to set, may be null.
 */
fun Fragment.updateUiKey(value: Boolean?) {
    // Without a previous entry, for example on the start destination, nothing is set.
    val savedState = findNavController().previousBackStackEntry?.savedStateHandle
    savedState?.set("update_ui_key", value)
}
