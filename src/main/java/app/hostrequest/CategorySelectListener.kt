package app.hostrequest

import app.model.HostRequest

/** Passes the picked text on as a [HostRequest.Category] with [categoryId]. */
class CategorySelectListener(
    private val categoryId: Long,
    private val onSelected: (HostRequest) -> Unit,
) : (String) -> Unit {
    /**
     * Each call builds a new Category; the id is fixed at construction, and only the text varies.
     */
    override fun invoke(itemText: String) =
        onSelected(HostRequest.Category(id = categoryId, text = itemText))
}
