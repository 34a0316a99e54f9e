/*
 * One callback class switched by kind: 0 stores layout coordinates into a Ref, 1 passes a number
 * to an Int callback as Int, any other kind fills a LazyListScope with one item per element of a
 * list.
 */
package app.calendar.ui

import app.booking.ui3.LazyItemHandler
import app.attributes.NullReturningFunction
import app.attributes.AttributeItemContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.Ref

class MultiActionLambda(
    val kind: Int,
    val value: Any,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // A value or p1 whose type does not fit kind throws at the cast.
        when (kind) {
            0 -> (value as Ref<LayoutCoordinates>).value = p1 as LayoutCoordinates
            1 -> (value as ((Int) -> Unit))((p1 as Number).toInt())
            else -> {
                val scope = p1 as LazyListScope
                val items = value as List<*>
                scope.items(items.size, null, LazyItemHandler(NullReturningFunction.instance, items, 1))
                { index -> AttributeItemContent(items)(this, index) }
            }
        }
    }
}
