package ir.cyvimex.widget

import H6.a_2

import android.content.Context
import android.util.AttributeSet

/**
 * Forwards context and attrs with a fixed third argument, so this class has no other constructor.
 */
class OtgCheckbox(context: Context, attrs: AttributeSet?) : a_2(context, attrs, 2130903183)
