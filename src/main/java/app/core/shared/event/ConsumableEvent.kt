package app.core.shared.event

/** Written (it stands nowhere): a one-time event of a screen's state; its screen sets [consumed] once it has shown it. */
class ConsumableEvent<out T>(@JvmField val content: T) {
    @JvmField
    var consumed: Boolean = false
}
