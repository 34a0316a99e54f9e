package input.rotary

import node.ModifierNode

interface RotaryInputHandler : ModifierNode {
    /**
     * The Boolean result reports whether the event was consumed.
     */
    public fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    public fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
