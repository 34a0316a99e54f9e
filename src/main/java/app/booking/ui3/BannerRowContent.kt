/*
 * Fills a LazyListScope with one room card per RoomEntity, followed by a single see-more row for
 * the banner. Each card reads its fields from the entity, formats prices through FormatUtils and
 * sends clicks back through the constructor's callbacks.
 */
package app.booking.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import app.di.FormatUtils
import app.listing.BadgeItem
import app.listing.RoomListItem
import app.listing.SeeMoreRow
import home.screen.HomeScreenItemEntity
import home.screen.HomeScreenItemEntity.RoomEntity

class BannerRowContent(
    private val items: ArrayList<RoomEntity>,
    private val onVisit: (Long) -> Unit,
    private val onCancel: (Long) -> Unit,
    private val onSubmit: (String, String) -> Unit,
    private val banner: HomeScreenItemEntity,
    private val onItemClick: (HomeScreenItemEntity) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val scope = p1
        val size0 = items.size
        // The item count is read once here; no key is passed, and BannerListIndexAction of kind 0
        // gives every item the same null content type.
        scope.items(size0, null, BannerListIndexAction(NullLambda2, items, 0)) { index ->
            val item = items.get(index)
            // A missing roomId becomes 0L and null texts become empty strings, so RoomListItem
            // always gets non-null values for these.
            val rid = item.roomId ?: 0L
            val name = item.roomName.orEmpty()
            val img = item.mainImageTitle.orEmpty()
            val city = item.cityFaName.orEmpty()
            val cap = item.totalPersonCapacity.toString()
            val bed = item.bedRoom
            // These flags are nullable, and comparing with true turns null into false.
            val isNew = item.isNew == true
            val isFav = item.isFavorite == true
            val rate = item.rate
            val cc = item.commentsCount
            val chips = item.roomFeatureIcons.orEmpty()
            val hasD = item.hasDiscount == true
            // A price is formatted only when present; a null price gives an empty string, not a
            // formatted zero.
            val after = item.afterDiscount?.let { FormatUtils.formatGrouped(it.toDouble()) }.orEmpty()
            val base = item.basePrice?.let { FormatUtils.formatGrouped(it.toDouble()) }.orEmpty()
            val totalD = item.totalDiscountValue?.let { FormatUtils.formatGrouped(it.toDouble()) }.orEmpty()
            val tour = item.videoUrl
            val mapped0 = item.badgeCodes
            // Null badge codes stay null, while an empty list gives an empty ArrayList.
            val badges0 = if (mapped0 != null) {
                mapped0.mapTo(ArrayList()) { b -> BadgeItem(b.icon, b.name, b.title) }
            } else {
                null
            }
            // remember keyed on onVisit keeps the same ValueDispatcher across recompositions until
            // that callback changes.
            val onVisitEv = remember(onVisit) { ValueDispatcher(0, onVisit) }
            RoomListItem(
                rid,
                name,
                img,
                city,
                cap,
                bed,
                isNew,
                isFav,
                rate,
                cc,
                chips,
                hasD,
                after,
                base,
                totalD,
                tour,
                badges0,
                { id: Long -> onVisitEv(id) },
                onCancel,
                onSubmit
            )
        }
        // The see-more row is added once after all room items, even when the list is empty.
        scope.item {
            // Its click action, a BannerSliderAction of kind 0, drops the link string and passes
            // the banner to onItemClick; it is remembered per onItemClick and banner.
            SeeMoreRow(
                banner.title.orEmpty(),
                banner.link.orEmpty(),
                remember(onItemClick, banner) { BannerSliderAction(onItemClick, 0, banner) }.let { action -> { link: String -> action(link) } }
            )
        }
    }
}
