package config

/** The app's remote settings' values that screens branch on. */
object RemoteConfig {
    /** How a host registers a room: the older in-app flow, the new in-app flow, or the new flow on the site. */
    enum class RoomRegistrationType { OldBradaDor, NewBradaDor, NewBradaDorOnWebView }
}
