/*
 * Property reference to Room2.roomId, usable as a getter or a KProperty1.
 */
package app.search.ui

import app.filter.Room2

val RoomIdPropertyReference = Room2::roomId
