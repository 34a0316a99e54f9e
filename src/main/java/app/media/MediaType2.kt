package app.media

/**
 * What an uploaded media file is for; the API names each kind by its wire name (see
 * DocumentTypeJsonAdapter).
 */
enum class MediaType2 {
    Avatar,
    HostRoomMainImage,
    HostRoomGalleryImage,
    HostDocument,
    OwnerDocument,
    OwnershipDocument,
    AgreementDocument,
}
