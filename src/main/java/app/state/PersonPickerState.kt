/*
 * Holds the picker's person count, which starts at one.
 */
package app.state

data class PersonPickerState(
    val personCount: Int = 1,
)
