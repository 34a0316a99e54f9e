/*
 * Binds a day index to an (Int) -> Unit callback, giving a no-argument click action.
 */
package app.datepicker

class MonthClickAction(
    private val day: Int,
    private val onClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(day)
    }
}
