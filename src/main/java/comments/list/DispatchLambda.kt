/*
 * One function object whose behavior depends on kind: 0 and 1 pick a list element by numeric index
 * and pass it to the receiver, cast to a selector, while any other kind maps a T_2 argument's
 * ordinal to a float. The fields are cast anew on each call, so a kind that does not match its
 * receiver, items or argument throws ClassCastException.
 */
package comments.list

import obsabex.ItemTextSelector
import obsabex.SelectedItems
import review.comment.Comment
import w.T_2
import w.m0_2
import w.o0_2

class DispatchLambda(
    private val receiver: Any?,
    private val kind: Int,
    private val items: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val itemDataSelected = receiver as
                        ItemDataSelector
                val items = items as List<*>
                // Any Number works as the index, so 3L or 3.0 both read element 3; an index out of
                // range throws IndexOutOfBoundsException.
                val item = items[(p1 as Number).toInt()]
                itemDataSelected(item as Comment)
            }

            1 -> {
                val itemTextSelected = receiver as
                        ItemTextSelector
                val items = items as List<*>
                val item = items[(p1 as Number).toInt()]
                itemTextSelected(item as SelectedItems)
            }

            else -> {
                // Here items is not a list; for ordinal 2 the same field is read as an o0_2.
                val chatStatus = p1 as T_2
                when (chatStatus.ordinal) {

                    0 -> {
                        val data = (receiver as m0_2).a()
                        // Any null along the chain falls back to 1f, as does ordinal 1.
                        data.a?.a ?: 1f
                    }

                    1 -> 1f

                    2 -> {
                        val data = (items as o0_2).a()
                        data.a?.a ?: 1f
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
