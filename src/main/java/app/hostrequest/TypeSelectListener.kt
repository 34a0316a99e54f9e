package app.hostrequest

import app.model.HostRequest

/** Passes the picked text on as a [HostRequest.Type] with [typeId]. */
class TypeSelectListener(
    private val typeId: Long,
    private val onSelected: (HostRequest) -> Unit,
) : (String) -> Unit {
    /**
     * Each call builds a new Type with the fixed id and the picked text.
     */
    override fun invoke(itemText: String) =
        onSelected(HostRequest.Type(id = typeId, text = itemText))
}
