package listing

/**
 * The sections of a room listing that the registration steps fill in, one a step. The names are
 * those of the room's creationStep in the API.
 */
enum class ListingSection {
    RoomType,
    RoomLocation,
    Map,
    LocalAccess,
    GeneralBuildingInformation,
    BedRoom,
    BathRoom,
    PoolAndParking,
    Supply,
    Facilities,
    CookingAppliance,
    Amenity,
    Entertainment,
    Security,
    Naming,
    CapacityAndTiming,
    Rules,
    CancelRules,
    Price,
    RoomMedia,
    Document,
    End,
}
