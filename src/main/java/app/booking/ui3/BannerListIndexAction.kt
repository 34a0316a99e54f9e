/*
 * Turns a lazy-list index into a content type: it reads the list item at that index and checks the
 * owner's type, then returns null whatever the index or kind.
 */
package app.booking.ui3

import ui.libraries.NullLambda

class BannerListIndexAction(private val owner: Any?, private val list: List<*>, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val i = (p1 as Number).toInt()
        // the content type of every item is null
        when (kind) {
            // Kind 0 expects an ArrayList and the NullLambda2 owner; any other kind expects a
            // plain list and a NullLambda owner.
            0 -> {
                (list as ArrayList<*>)[i]
                (owner as NullLambda2).javaClass
                return null
            }

            else -> {
                list[i]
                (owner as NullLambda).javaClass
                return null
            }
        }
    }
}
