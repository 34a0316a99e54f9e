package ue

/** Written (it stands nowhere): an event that a screen is offered, by its type. */
class Event {
    enum class Type
}

/** Written (it stands nowhere): the answer a screen gives to an event: it has handled it. */
fun interface EventCallback {
    fun onHandled()
}

/** Written (it stands nowhere): a screen that is offered events. */
interface EventListener {
    fun onEvent(event: Event.Type, eb: EventCallback)
}
