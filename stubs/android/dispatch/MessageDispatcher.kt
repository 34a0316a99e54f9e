// Stand-in: the attribution SDK's message dispatcher (see `messaging.MessageSender`).
package dispatch

import messaging.SendPriority

class MessageDispatcher {
    data class Sent(val message: Any, val priority: SendPriority, val persistent: Boolean)

    val sent = mutableListOf<Sent>()

    fun sendMessage(message: Any, priority: SendPriority, persistent: Boolean) {
        synchronized(sent) { sent += Sent(message, priority, persistent) }
    }
}
