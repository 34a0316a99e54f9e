/*
 * Lists the room-registration destinations in declaration order. Each entry pairs a title string
 * resource, the route string used by the NavController calls in this package, and the listing
 * section it edits. The navigation actions refer to these route values, so changing a route here
 * changes every navigate and popUpTo call that uses it.
 */
package app.bradador

import androidx.annotation.StringRes
import ir.cyvimex.new_room_registration.R
import listing.ListingSection

enum class RoomRegistrationScreen(
    @StringRes val titleResId: Int,
    val route: String,
    val section: ListingSection,
) {
    /**
     * Declared first, so its ordinal is 0 and it comes first in entries.
     */
    SelectRoomType(
        R.string.screen_select_room_type,
        "select_room_type",
        ListingSection.RoomType,
    ),
    LocationInformation(
        R.string.screen_location_information,
        "location_information",
        ListingSection.RoomLocation,
    ),
    PelveMex(
        R.string.screen_geo_information,
        "geo_information",
        ListingSection.Map,
    ),
    TalroRia(
        R.string.screen_city_resources,
        "city_facilities",
        ListingSection.LocalAccess,
    ),
    BuildingInfo(
        R.string.screen_building_info,
        "building_info",
        ListingSection.GeneralBuildingInformation,
    ),
    BedroomAndLivingRoom(
        R.string.screen_living_room,
        "bedroom_and_living_room",
        ListingSection.BedRoom,
    ),
    ObsaBexScreen(
        R.string.screen_bathroom,
        "bathroom_info",
        ListingSection.BathRoom,
    ),
    PoolAndParking(
        R.string.screen_pool_parking,
        "pelnolia",
        ListingSection.PoolAndParking,
    ),
    BuildingFacilities(
        R.string.screen_building_resources,
        "building_facilities",
        ListingSection.Supply,
    ),
    RenmeVexScreen(
        R.string.screen_household_facilities,
        "household_facilities",
        ListingSection.Facilities,
    ),
    TorlaTixScreen(
        R.string.screen_kitchen_facilities,
        "kitchen_facilities",
        ListingSection.CookingAppliance,
    ),
    /**
     * NavigateToAmenitiesStepAction navigates here, after first popping
     * HouseholdRecreationalAmenitiesScreen inclusively.
     */
    TelviVioScreen(
        R.string.screen_jalvora,
        "jalvora",
        ListingSection.Amenity,
    ),
    /**
     * RecreationalAmenitiesStepAction navigates here and then triggers a room detail reload.
     */
    HouseholdRecreationalAmenitiesScreen(
        R.string.screen_recreational_amenities,
        "household_recreational_amenities",
        ListingSection.Entertainment,
    ),
    SecurityFeaturesScreen(
        R.string.screen_security_features,
        "security_features",
        ListingSection.Security,
    ),
    RoomNameScreen(
        R.string.screen_room_name,
        "room_name",
        ListingSection.Naming,
    ),
    RoomCapacityScreen(
        R.string.screen_room_capacity,
        "room_capacity",
        ListingSection.CapacityAndTiming,
    ),
    TorviDexScreen(
        R.string.screen_room_rules,
        "room_rules",
        ListingSection.Rules,
    ),
    BookingEvroLorScreen(
        R.string.screen_booking_rules,
        "booking_cancellation_rules",
        ListingSection.CancelRules,
    ),
    RoomPriceScreen(
        R.string.screen_room_price,
        "room_price",
        ListingSection.Price,
    ),
    /**
     * NavigateToRoomMediaAction leads here, popping SeldeDexScreen inclusive on the way.
     */
    RoomMediaScreen(
        R.string.screen_room_photos,
        "room_media_screen",
        ListingSection.RoomMedia,
    ),

    /**
     * RoomDocumentsStepAction navigates here and asks the coordinator to refetch room details.
     */
    SeldeDexScreen(
        R.string.screen_room_documents,
        "room_documents_screen",
        ListingSection.Document,
    ),
    /**
     * EndOfRegistrationStepAction navigates here, then triggers a room detail refetch.
     */
    EndOfBradaDorScreen(
        R.string.screen_end_of_registration,
        "end_of_room_registration_screen",
        ListingSection.End,
    )
}
