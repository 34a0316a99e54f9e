/*
 * Wraps the option list, the selected option, the night and guest counts and two callbacks as a
 * composable lambda that passes them unchanged to OptionListSection when invoked.
 */
package app.picker

import androidx.compose.runtime.Composable
import app.common.result.UInt

class DatePickerSection(
    private val options: List<Triple<Int, UInt, UInt>>,
    private val selectedOption: Triple<Int, UInt, UInt>,
    private val nights: Int,
    private val guests: Int,
    private val extraGuests: Int,
    private val onSelect: () -> Unit,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OptionListSection(options, selectedOption, nights, guests, extraGuests, onSelect, onDismiss)
    }
}
