package app.common

/** Something that a click hands its action to (app.booking.ui.DispatchingAction, kind 2). */
interface ActionTarget {
    fun perform()
}
