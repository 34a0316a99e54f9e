package model

/** Written (it stands nowhere): the area a search is bound to; [Box] is the map's visible box. */
sealed class SearchBounds {
    data class Box(val north: Double, val south: Double, val west: Double, val east: Double) : SearchBounds()
}
