package app.request

/**
 * The host's request about a room, as the host request sheet sends it: to activate the room or to
 * deactivate it, with the host's note.
 */
data class HostRequest(val type: Type, val note: String) {

    /** The request's kind; [userRequestType] is its name on the server. */
    enum class Type(val userRequestType: String) {
        Activation("Activation"),
        Deactivation("Deactivation"),
    }

    /** One line that says what was sent, shown once it is sent. */
    fun summary(): String = "${type.userRequestType}: $note"
}
