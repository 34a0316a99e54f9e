package dimens

/** Written (it stands nowhere): a padding in pixels on each side, as the list models take it. */
data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)
