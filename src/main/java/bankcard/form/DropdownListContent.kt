/*
 * Registers one lazy item per bank, with keys from ListItemLambda2 and row bodies from
 * DropdownItemBlock. The content type comes from ItemAdapterLambda of kind 0, which returns null
 * for every index, so all rows share one content type.
 */
package bankcard.form

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.bankcard.model.BankCardInfo
import app.booking.ui3.ListItemLambda2
import app.model.BankEntity

fun DropdownListContent(
    items: List<BankEntity>,
    onItemClick: (BankCardInfo) -> Unit,
    selectedItem: BankCardInfo,
    expandedState: MutableState<Boolean>,
): LazyListScope.() -> Unit = {
    items(
        count = items.size,
        key = ListItemLambda2(
            BookingNumberView,
            items,
            1,
        ),
        contentType = ItemAdapterLambda(
            NullResultFunction,
            items,
            0,
        ),
        itemContent = DropdownItemBlock(
            items,
            onItemClick,
            selectedItem,
            expandedState,
        )
    )
}
