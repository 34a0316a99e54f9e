/*
 * Wraps an input code; toString gives Touch, Keyboard or Error.
 */
package input

inline class InputType(val value: Int) {
    override fun toString() = when (value) {
        1 -> "Touch"
        2 -> "Keyboard"
        else -> "Error"
    }
}
