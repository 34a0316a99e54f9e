package eventbus

/** Written (it stands nowhere): an event on the app's bus: an action has a [code]. */
sealed class BusEvent {
    data class Action(val code: Int) : BusEvent()
}

/** A message that carries an event; consuming it keeps it from being handled again. */
class BusMessage {
    var consumed = false
        private set

    fun consume() {
        consumed = true
    }
}

interface BusEventListener {
    fun handleBusEvent(event: BusEvent.Action, message: BusMessage)
}
