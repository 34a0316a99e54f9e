package room.media

/**
 * The kinds of document a host uploads for a room; a media type that names none of them is Unknown.
 */
enum class DocumentType {
    RoomOwnerNationalCard,
    OwnershipDocument,
    OwnerAgentNationalCard,
    RoomRenterNationalCard,
    RentalDocument,
    Unknown
}
