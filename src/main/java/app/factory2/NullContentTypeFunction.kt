/*
 * Returns null for every item, so all rows share one content type.
 */
package app.factory2

object NullContentTypeFunction : Function1<RoomItem, Any?> {
    override fun invoke(item: RoomItem): Any? {
        return null
    }
}
