/*
 * Declares a Compose node that gets a pre-pass and a main pass for each rotary scroll event, each
 * returning a Boolean.
 */
package input.rotary

import androidx.compose.ui.node.DelegatableNode

interface RotaryInputHandler : DelegatableNode {
    public fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    public fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
