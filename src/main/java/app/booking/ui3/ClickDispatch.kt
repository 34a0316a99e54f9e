/*
 * Wraps a one-argument action as a no-argument click callback: kind 0 passes the stored value as
 * an entity, 1 as a String, and any other kind passes its gallery pagerIndex.
 */
package app.booking.ui3

/** 按 kind 把 value 交给 action 的 `{ action(value) }` 点击回调 */
class ClickDispatch(
    private val action: kotlin.jvm.functions.Function1<Any?, Unit>,
    private val value: Any,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> action.invoke(value as home.screen.HomeScreenItemEntity)
            1 -> action.invoke(value as String)
            else -> action.invoke((value as gallery.GalleryImage.RoomGalleryImage).pagerIndex)
        }
    }
}
