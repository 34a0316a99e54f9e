package spacing

/** Written (it stands nowhere): a model's margins in pixels on each side. */
data class Spacing(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        fun of(left: Int, top: Int, right: Int, bottom: Int) = Spacing(left, top, right, bottom)
    }
}
