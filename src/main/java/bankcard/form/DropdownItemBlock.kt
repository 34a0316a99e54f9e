/*
 * Renders one bank row of the dropdown by index. The row is a menu item whose click runs a toggle
 * action, followed by a divider under every row, the last one included.
 */
package bankcard.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.bankcard.model.BankCardInfo
import app.model.BankEntity

fun DropdownItemBlock(
    items: List<BankEntity>,
    onSelect: (BankCardInfo) -> Unit,
    menuState: BankCardInfo,
    expandedState: MutableState<Boolean>,
): @Composable (LazyItemScope.(Int) -> Unit) = { index ->
    val item = items[index]

    val toggle = remember(onSelect, menuState, item) {
        // expandedState is not a remember key, so the cached action keeps the first state object
        // it received.
        BankInfoToggleAction(onSelect, menuState, item, expandedState)
    }
    DropdownMenuItem(
        onClick = toggle,
        content = DropdownMenuItemContent(item)
    )

    Divider()
}
