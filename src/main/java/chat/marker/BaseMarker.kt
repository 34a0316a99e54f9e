package chat.marker

/** The members-only marker that [ChatMarker] and its parent marker extend; it declares nothing. */
interface BaseMarker
