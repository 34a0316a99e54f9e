package text

import Y.p1_2

// A state whose value never changes.
class ConstantState(override val value: Boolean) : p1_2<Boolean>
