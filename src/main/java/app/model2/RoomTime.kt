/*
 * Immutable value of three strings: a title, an icon and a time.
 */
package app.model2

data class RoomTime(val title: String, val icon: String, val time: String)
