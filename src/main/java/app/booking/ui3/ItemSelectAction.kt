package app.booking.ui3

import home.screen.HomeScreenItemEntity.LinkEntity

/** Passes the bound item to the click callback. */
internal class ItemSelectAction(
    private val onItemClick: (LinkEntity) -> Unit,
    private val item: LinkEntity,
) : () -> Unit {

    /**
     * Calls back with the item captured at construction, never a later one.
     */
    override fun invoke() {
        onItemClick(item)
    }
}
