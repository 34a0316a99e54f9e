/*
 * Holds a tooltip's visibility as Compose state. show and dismiss flip it, and Tooltip recomposes
 * to open or close the popup.
 */
package ui.tooltip

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class TooltipState(isVisible: Boolean)
{
    val offset = TooltipDefaultOffset
    val dismissDelay = 2000L
    val isVisible: MutableState<Boolean> = mutableStateOf(isVisible)

    fun dismiss()
    {
        isVisible.value = false
    }

    fun show()
    {
        isVisible.value = true
    }
}
