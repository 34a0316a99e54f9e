/*
 * Looks up the item at an index and returns what the key function gives for it, which is always
 * null.
 */
package app.booking.ui3

import home.screen.HomeScreenItemEntity.LinkEntity

internal class ReviewItemKeyLambda(
    private val keyFunction: NullKeyFunction,
    private val items: ArrayList<LinkEntity>) :
    (Int) -> Any? {
    override fun invoke(
        index: Int,
    ): Any? {
        val item = items[index]
        return keyFunction(item)
    }
}
