/*
 * Implements d_2.a_2 for ClusterItem: b passes the item's id on, while a ignores its item.
 */
package app.map.cluster

import app.pages.ui.ClusterItem
import bh.d_2

class ClusterItemClickListener(
    private val onItemSelected: (Long?) -> Unit
) : d_2.a_2<ClusterItem> {
    override fun a(item: ClusterItem?) = Unit
    override fun b(item: ClusterItem) = onItemSelected(item.id)
}
