/*
 * Material button that can swap its label for a spinning progress icon. setLoading saves the text,
 * icon and icon gravity, blanks the label, shows the progress drawable and blocks clicks; turning
 * loading off restores the saved values. Window attach and detach start and stop the animation, so
 * a button that is still loading when reattached spins again.
 */
package ir.cyvimex.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.common.dpToPx
import app.common.dpToPxInt
import com.google.android.material.button.MaterialButton
import icons2.CircularProgressDrawable

open class OtgButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    private var loading: Boolean = false

    private var savedText: CharSequence? = null
    private var savedIcon: Drawable? = null
    @IconGravity
    private var savedIconGravity: Int = 0

    private val loadingDrawable: CircularProgressDrawable

    init {
        val ta = getContext().obtainStyledAttributes(
            attrs,
            intArrayOf(android.R.attr.text),
        )
        setText(ta.getString(0))
        ta.recycle()
        // The spinner takes the icon tint if one is set, else the text color, so it matches the
        // label it replaces.
        loadingDrawable = CircularProgressDrawable(
            dpToPx(3f),
            (iconTint ?: textColors).defaultColor,
            dpToPxInt(24),
        )
        savedIconGravity = iconGravity
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loading)
            loadingDrawable.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadingDrawable.stop()
    }

    fun setLoading(value: Boolean) {
        // A repeated call with the same value returns early, so a second true cannot overwrite the
        // saved text with the blank one.
        if (loading == value)
            return
        loading = value
        isClickable = !value
        val loading = loadingDrawable
        if (value) {
            savedText = text
            savedIcon = icon
            savedIconGravity = iconGravity
            text = ""
            icon = loading
            iconGravity = ICON_GRAVITY_TEXT_START
            loading.start()
        } else {
            text = savedText
            icon = savedIcon
            iconGravity = savedIconGravity
            loading.stop()
        }
    }
}
