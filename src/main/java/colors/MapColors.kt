package colors

/** Written (it stands nowhere): the colours of the room's area on the map. */
object MapColors {
    /** A light see-through blue over the tiles. */
    const val AREA_FILL: Int = 0x332196F3
    /** The area's solid blue edge. */
    const val AREA_OUTLINE: Int = 0xFF1976D2.toInt()
}
