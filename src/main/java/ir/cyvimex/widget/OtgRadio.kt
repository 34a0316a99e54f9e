/*
 * A Material radio button whose default look always comes from the theme's radioButtonStyle
 * attribute.
 */
package ir.cyvimex.widget

import com.google.android.material.radiobutton.MaterialRadioButton

import android.content.Context
import android.util.AttributeSet

class OtgRadio(context: Context, attrs: AttributeSet?) : MaterialRadioButton(context, attrs, R.attr.radioButtonStyle)
