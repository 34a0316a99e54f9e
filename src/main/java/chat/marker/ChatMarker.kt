/*
 * Marker interfaces for chat and its parent chat, both BaseMarker.
 */
package chat.marker

interface ChatMarker : BaseMarker {
    interface ParentChatMarker : BaseMarker
}
