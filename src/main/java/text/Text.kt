package text

/** Written (it stands nowhere): a text to show, given as a string. */
data class Text(val value: String) {
    companion object {
        fun of(value: String) = Text(value)
    }
}
