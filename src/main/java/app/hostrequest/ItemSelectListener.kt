package app.hostrequest

import app.model.HostRequest

/** Passes the picked text on as a [HostRequest.Item] with [itemId]. */
class ItemSelectListener(
    private val itemId: Long,
    private val onSelected: (HostRequest) -> Unit,
) : (String) -> Unit {
    /**
     * Each call builds a new Item with the fixed id and the picked text.
     */
    override fun invoke(itemText: String) = onSelected(HostRequest.Item(id = itemId, text = itemText))
}
