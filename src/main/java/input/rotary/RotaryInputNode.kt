package input.rotary

import androidx.compose.ui.Modifier

// The int argument is not used.
class RotaryInputNode(ignored: Int) : Modifier.Node(), RotaryInputHandler {

    // Not meant to be called; always throws.
    constructor() : this(0) {
        throw NullPointerException()
    }

    @JvmField
    var rotaryHandler: ((RotaryScrollEvent) -> Boolean)? = null

    /**
     * This always returns false.
     */
    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return false
    }

    /**
     * This returns false whether or not rotaryHandler is set, and the handler is never called.
     */
    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean =
        rotaryHandler?.let {
            false
        } ?: false
}
