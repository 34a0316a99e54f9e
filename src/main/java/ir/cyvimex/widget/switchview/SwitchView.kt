package ir.cyvimex.widget.switchview

import com.google.android.material.switchmaterial.SwitchMaterial
import ir.cyvimex.widget.R
import android.content.Context
import android.util.AttributeSet

/**
 * Switch that uses its on/off text as its label, shown only while show-text is enabled.
 */
class SwitchView(
    context: Context, set: AttributeSet?
) :
    SwitchMaterial(context, set, R.attr.switchStyle) {
    /**
     * Holds the requested show-text state, because the base switch is always told false.
     */
    private var showTextEnabled: Boolean = false

    init {

        context.obtainStyledAttributes(set, intArrayOf(R.attr.showText)).also {
            setShowText(it.getBoolean(0, getShowText()))
            it.recycle()
        }
    }

    override fun getShowText(): Boolean = showTextEnabled

    override fun setShowText(showText: Boolean) {
        // The base switch never draws the text itself; it is shown as the label instead.
        super.setShowText(false)
        showTextEnabled = showText
        // The label follows the checked state, so it must be refreshed here and again on every
        // check change.
        val sequence = if (isChecked) textOn else textOff
        text = if (!getShowText()) null else sequence
    }

    /**
     * Keeps the label in step with the new state: textOn when checked, textOff otherwise, or no
     * label while show-text is off.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        val sequence = if (isChecked) textOn else textOff
        text = if (!getShowText()) null else sequence
    }
}
