/*
 * Holds all the home screen renders as one immutable value with blank-screen defaults; the other
 * functions replace it through copy.
 */
package app.booking.ui2

import app.common.result.AppError
import app.common.result.ConsumableEvent
import app.common.result.Result2
import app.model.EmptySerializable
import home.screen.Booking
import home.screen.HomeScreenItemEntity

data class HomeScreenState(
    val homeItems: Result2<List<HomeScreenItemEntity>> = Result2.Empty,
    val activeBookings: List<Booking> = listOf(),
    val favoriteRooms: Set<Long> = setOf(),
    val error: ConsumableEvent<AppError>? = null,
    val navigateToAuthentication: ConsumableEvent<EmptySerializable>? = null,
    val selected: Booking? = null,
    val showBottomSheet: ConsumableEvent<Boolean> = ConsumableEvent(false),
    val supportContactNumber: String? = null
) {

    fun getQuickAccessItems(): List<HomeScreenItemEntity.LinkEntity> {
        // Only a loaded Ok result is searched; the first item whose displayType matches gives its
        // links, and a missing item or null links yields an empty list.
        return (homeItems as? Result2.Ok)?.data?.find {
            it.displayType == "QuickAccessDetails"
        }?.links ?: emptyList()
    }
}
