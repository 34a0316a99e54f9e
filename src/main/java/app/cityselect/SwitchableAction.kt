package app.cityselect

import androidx.compose.runtime.MutableState
import binding.PropertyBinding
import binding.PropertySpec
import receiver.PropertyReceiver

internal class SwitchableAction(
    private val kind: Int,
    private val target: Any
) : (Any?) -> Unit {
    // kind 0 writes the flag into a state holder, any other kind binds the receiver to the target
    override fun invoke(arg: Any?) {
        when (kind) {
            // arg must be a Boolean, and for other kinds a PropertyReceiver, or the cast throws,
            // including on null.
            0 -> (target as MutableState<Boolean>).value = arg as Boolean
            else -> PropertyBinding.bind(arg as PropertyReceiver, target as PropertySpec)
        }
    }
}
