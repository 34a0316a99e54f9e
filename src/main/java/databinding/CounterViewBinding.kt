package databinding

import android.widget.TextView
import ir.cyvimex.widget.OtgButton

/**
 * Written (the binding that a build makes from `layout/counter_view`): the counter's minus and plus
 * buttons and its value, as `ir.cyvimex.widget.counter.CounterView` binds them.
 */
class CounterViewBinding(
    val btnMinus: OtgButton,
    val btnPlus: OtgButton,
    val tvCounter: TextView,
)
