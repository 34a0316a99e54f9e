/*
 * Lambda that returns a room's roomId.
 */
package app.search.ui

import app.filter.Room2

val RoomIdSelector: (Room2) -> Long = { it.roomId }
