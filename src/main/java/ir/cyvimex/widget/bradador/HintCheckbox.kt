/*
 * Wraps one MaterialCheckBox subclass in a FrameLayout and passes text, checked state and
 * listeners through to it. Turning hasHint on puts a hint icon at the end side of the checkbox,
 * and that icon's area becomes its own touch target that calls a separate listener instead of
 * toggling the box. The container stops its child from saving state under its own id and carries
 * the child's state inside HintSavedState instead.
 */
package ir.cyvimex.widget.bradador

import com.google.android.material.checkbox.MaterialCheckBox

import androidx.core.os.ParcelCompat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout

import app.common.dpToPxInt
import ir.cyvimex.widget.R

class HintCheckbox(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val checkBox = HintTextCheckbox(context, attrs)

    var hasHint = false
        set(value) {
            field = value
            val drawables = checkBox.getCompoundDrawablesRelative()
            // The getter already returns the new value here because field is assigned first;
            // turning the hint off removes the end drawable and keeps the start, top and bottom
            // ones.
            val rightDrawable = if (hasHint) context.getDrawable(2131165462) else null
            checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], rightDrawable, drawables[3])
            checkBox.compoundDrawablePadding = if (hasHint) 6.dpToPxInt else 0
            // The end padding is replaced outright, so any end padding set before the hint was
            // toggled is lost: it becomes 6dp with the hint and 0 without it.
            checkBox.setPaddingRelative(
                checkBox.paddingStart,
                checkBox.paddingTop,
                if (hasHint) 6.dpToPxInt else 0,
                checkBox.paddingBottom
            )
        }

    var text: CharSequence?
        get() = checkBox.text
        set(value) { checkBox.text = value }

    init {
        addView(checkBox)
    }

    /**
     * Only this container's own state goes into the id-keyed array; the inner checkbox's state is
     * saved through HintSavedState.childState instead.
     */
    override fun dispatchSaveInstanceState(array: SparseArray<Parcelable>?) = dispatchFreezeSelfOnly(array)

    override fun dispatchRestoreInstanceState(array: SparseArray<Parcelable>?) = dispatchThawSelfOnly(array)

    override fun onSaveInstanceState(): Parcelable? {
        // If the parent has no state to save, the child's state is dropped as well.
        val superState = super.onSaveInstanceState() ?: return null
        // childState stays null when the checkbox returns no state.
        return HintSavedState(superState).apply { checkBox.onSaveInstanceState()?.let { childState = it } }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of any other type is passed to the superclass whole, and the checkbox keeps its
        // current state.
        if (state is HintSavedState) {
            super.onRestoreInstanceState(state.superState)
            checkBox.onRestoreInstanceState(state.childState)
        } else super.onRestoreInstanceState(state)
    }

    @JvmName("setChecked")
    fun setChecked(bool: Boolean) {
        checkBox.isChecked = bool
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkBox.setOnCheckedChangeListener(listener)
    }

    fun setOnHintClickListener(listener: View.OnClickListener?) {
        checkBox.hintClickListener = listener
    }

    class HintSavedState : androidx.customview.view.AbsSavedState {
        var childState: Parcelable? = null

        constructor(parcelable: Parcelable) : super(parcelable)
        /**
         * The superclass constructor reads superState first, so childState must be read second to
         * match the order in writeToParcel.
         */
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            childState = ParcelCompat.readParcelable(source, loader, Parcelable::class.java)
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superState, flags)
            dest.writeParcelable(childState, flags)
        }

        companion object {
            /**
             * The loader-taking variant lets the caller supply the class loader used to rebuild
             * the child's state; the plain variant passes null.
             */
            @JvmField val CREATOR = object : Parcelable.ClassLoaderCreator<HintSavedState> {
                override fun createFromParcel(source: Parcel): HintSavedState = HintSavedState(source, null)
                override fun createFromParcel(source: Parcel, loader: ClassLoader): HintSavedState = HintSavedState(source, loader)
                override fun newArray(size: Int): Array<HintSavedState?> = arrayOfNulls(size)
            }
        }
    }

    class HintTextCheckbox(context: Context, attrs: AttributeSet?) : MaterialCheckBox(context, attrs, R.attr.checkboxStyle) {
        var hintClickListener: View.OnClickListener? = null
        /**
         * Reused on every touch event and rebuilt from the current drawable and size each time.
         */
        private val hitRect = RectF()
        /**
         * Set only on ACTION_DOWN, so a gesture counts as a hint tap only if it both starts and
         * stays inside the hint area.
         */
        private var downInHint = false
        private val textBounds by lazy { Rect() }

        init {
            // Wrap-content params let the FrameLayout size itself to the checkbox.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            var handled = true

            // The hit area of the hint icon at the end side; it is emptied when the icon is gone.
            val drw = compoundDrawablesRelative[2]
            drw?.let {
                // The hint area covers the icon plus end padding plus drawable padding; for
                // example, a 48px icon with 18px paddings gives 84px, which is x 216 to 300 on a
                // 300px-wide view in LTR and x 0 to 84 in RTL.
                val wi = (it.intrinsicWidth + paddingEnd + compoundDrawablePadding).toFloat()
                hitRect.set(
                    if (layoutDirection == LAYOUT_DIRECTION_RTL) 0f else width - wi,
                    0f,
                    if (layoutDirection == LAYOUT_DIRECTION_RTL) wi else width.toFloat(),
                    height.toFloat()
                )
            } ?: hitRect.setEmpty()
            // Only the down event decides whether this gesture belongs to the hint.
            if (event.action == MotionEvent.ACTION_DOWN) downInHint = hitRect.contains(event.x, event.y)
            // Inside the hint, UP fires the hint listener and returns true, DOWN returns true, and
            // any other action returns false; none of them reaches the checkbox, so the box does
            // not toggle.
            if (downInHint && hitRect.contains(event.x, event.y)) when (event.action) {
                MotionEvent.ACTION_UP -> hintClickListener?.onClick(this)
                MotionEvent.ACTION_DOWN -> handled = true
                else -> handled = false
            } else handled = super.onTouchEvent(event)
            return handled
        }
    }
}
