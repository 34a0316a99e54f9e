/*
 * Lists the in-app destinations a notification can target.
 */
package app.notification

enum class NotificationTarget {
    CHAT_MESSAGE,
    NEW_HOSTING,
    OPEN_PLP,
    ROOM_DETAIL,
    COMPLETE_PAYMENT,
    PROFILE,
    FAVORITES,
    BOOKING_LIST,
    GUEST_HOME
}
