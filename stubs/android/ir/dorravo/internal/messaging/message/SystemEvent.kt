// Stand-in for the attribution SDK's `SystemEvent`, which no registry serves here: an event of the
// SDK's own, sent to its server with its type.
package ir.dorravo.internal.messaging.message

abstract class SystemEvent(@Transient val type: String)
