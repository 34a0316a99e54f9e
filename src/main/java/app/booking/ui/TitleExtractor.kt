/*
 * Maps a room to its id, returned as Any. INSTANCE provides one shared object for callers.
 */
package app.booking.ui

import app.bradador.model.RoomType

internal class TitleExtractor : (RoomType) -> Any {
    override fun invoke(p1: RoomType): Any {
        return p1.id
    }

    companion object {
        val INSTANCE = TitleExtractor()
    }
}
