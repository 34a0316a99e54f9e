package text

import androidx.compose.runtime.State

// A state whose value never changes.
class ConstantState(override val value: Boolean) : State<Boolean>
