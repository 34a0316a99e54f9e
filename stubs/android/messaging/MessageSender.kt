// Stand-in for the attribution SDK's message sending (`messaging.MessageSender`, `SendPriority`,
// `dispatch.MessageDispatcher`), which no registry serves here: with the SDK's server out of reach,
// the dispatcher keeps what it is given to send.
package messaging

import dispatch.MessageDispatcher

enum class SendPriority { IMMEDIATE, SOON, WHENEVER }

class MessageSender {
    val dispatcher = MessageDispatcher()
}
