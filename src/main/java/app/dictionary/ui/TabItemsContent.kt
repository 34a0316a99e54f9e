/*
 * Draws items[index] as an ItemRow wired to onItemClick, unless the changed-bit test matches and
 * composer.t() holds, in which case composer.y() runs instead.
 */
package app.dictionary.ui

import kotlin.jvm.internal.Lambda
import model.ListItem

class TabItemsContent(
    val onItemClick: Function1<*, *>,
    val items: List<*>,
) : Lambda<Unit>(4), Function4<E.c_2, Int, Y.j_2, Int, Unit> {
    override fun invoke(
        scope: E.c_2,
        index: Int,
        composer: Y.j_2,
        changed: Int,
    ) {
        val dirty = if ((changed and 6) == 0) {
            (if (composer.L(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // A match needs bit 128 in changed with composer.L and composer.j both false: changed 128
        // becomes 130, then 146.
        if (((if ((changed and 0x30) == 0) dirty or (if (composer.j(index)) 32 else 16) else dirty) and 0x93) == 146 &&
            composer.t()
        ) {
            composer.y()
        } else {
            val item = items[index] as ListItem
            composer.M(-1690473253)
            ItemViews.ItemRow(null, item, onItemClick, composer, 0)
            composer.D()
        }
    }
}
