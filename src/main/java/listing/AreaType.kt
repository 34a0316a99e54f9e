package listing

/**
 * The kinds of room area that the bedroom and living-room step edits; the name is the area's
 * roomAreaType as the API keeps it.
 */
enum class AreaType {
    Hall,
    BedRoom,
}
