/*
 * Checkable button whose background color and icon follow its checked state. themeAttrs give the
 * initial state, the text, a color state list and icons for checked and unchecked. Each
 * drawable-state change looks up the color and icon for the current checked flag, and setChecked
 * triggers that through refreshDrawableState. A click toggles the state before the click listener
 * runs.
 */
package ir.cyvimex.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.widget.Checkable
import app.ui2.StyleableResources

class OtgRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : OtgButton(context, attrs, 0), Checkable {

    interface OnCheckedChangeListener

    private var checked: Boolean = false
    private val stateDrawable: StateListDrawable = StateListDrawable()

    private val colorStateList: ColorStateList?

    init {
        context.obtainStyledAttributes(attrs, StyleableResources.themeAttrs).run {
            checked = getBoolean(0, false)
            text = getString(1)
            colorStateList = getColorStateList(2)
            getDrawable(3)?.let {
                stateDrawable.addState(intArrayOf(android.R.attr.state_checked), it)
            }
            getDrawable(4)?.let {
                stateDrawable.addState(
                    intArrayOf(-android.R.attr.state_checked),
                    it
                )
            }
            recycle()
        }
        backgroundTintList = null
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        colorStateList?.let { csl ->
            val color = csl.run { takeIf { isStateful } }?.getColorForState(
                intArrayOf(if (checked) android.R.attr.state_checked else -android.R.attr.state_checked),
                0xFFCCCCCC.toInt(),
            )
            color?.let {
                setBackgroundColor(it)
            }
        }
        stateDrawable.run {
            setState(intArrayOf(if (checked) android.R.attr.state_checked else -android.R.attr.state_checked))
            // The icon becomes the stored drawable matching the state; with no match it is null.
            icon = current
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun performClick(): Boolean {
        // Toggling first lets a click listener read the new checked state.
        toggle()
        val handled = super.performClick()
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK)
        }
        return handled
    }

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {

    }

    override fun toggle() {
        setChecked(!checked)
    }

}
