/*
 * Sets the bound state to true, whatever text it receives.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState

class SetExpandedOnSelect(private val expanded: MutableState<Boolean>) : (String) -> Unit {
    override fun invoke(text: String) {
        expanded.value = true
    }
}
