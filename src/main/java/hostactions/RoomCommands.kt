package hostactions

/** The commands that a host sends on a room; the room management screen names a failed one by its type. */
class RoomCommands {
    enum class Type { DisableCoHost, EnableCoHost, Publish }
}
