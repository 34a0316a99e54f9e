/*
 * A Material checkbox whose default look always comes from the theme's checkboxStyle attribute.
 */
package ir.cyvimex.widget

import com.google.android.material.checkbox.MaterialCheckBox

import android.content.Context
import android.util.AttributeSet

class OtgCheckbox(context: Context, attrs: AttributeSet?) : MaterialCheckBox(context, attrs, R.attr.checkboxStyle)
