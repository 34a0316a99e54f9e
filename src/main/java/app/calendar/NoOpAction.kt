/*
 * A shared action that does nothing when invoked, for places such as DayItemContent that need a
 * callback with no effect.
 */
package app.calendar

object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // Do nothing
    }
}
