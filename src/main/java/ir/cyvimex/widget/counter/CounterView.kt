/*
 * A horizontal counter with minus and plus buttons around a number. Every assignment to value is
 * clamped to 0..maxValue and then refreshes the text and both buttons' enabled states, so the UI
 * always follows the property. The listener is called only after button clicks, not when value is
 * set in code. The view saves value and maxValue in its own SavedState and keeps its children out
 * of state saving.
 */
package ir.cyvimex.widget.counter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import databinding.CounterViewBinding

import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.R

import app.common.dpToPxInt
import app.format.formatNumber
import androidx.viewbinding.ViewBindings

class CounterView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    // Inflates the merge layout into this view and binds its children.
    private val binding: CounterViewBinding = run {
        // Passing this as root attaches the inflated children directly to the counter.
        LayoutInflater.from(context).inflate(2131492938, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // A layout without one of these ids fails at construction with the resource name in the
        // message.
        val btnMinus = ViewBindings.findChildViewById<OtgButton>(this, 2131296462) ?: throw missingView(2131296462)
        val btnPlus = ViewBindings.findChildViewById<OtgButton>(this, 2131296466) ?: throw missingView(2131296466)
        val tvCounter = ViewBindings.findChildViewById<TextView>(this, 2131297453) ?: throw missingView(2131297453)
        CounterViewBinding(btnMinus, btnPlus, tvCounter)
    }

    var value: Int = DEFAULT_VALUE
        set(newValue) {
            // With maxValue 10, 12 becomes 10 and -1 becomes 0; because the upper bound is applied
            // last, a negative maxValue wins over the lower bound.
            field = newValue.coerceAtLeast(0).coerceAtMost(maxValue)
            executeBindingsInternal()
        }

    var maxValue: Int = 10
        set(value) {
            field = value
            // Lowering the maximum pulls the value down, e.g. value 8 and max 5 gives 5. Raising
            // it keeps the value but still runs the value setter, which re-enables the plus
            // button.
            this.value = this.value.coerceAtMost(value)
        }

    var showValue: Boolean = true
        set(value) {
            field = value
            // Only the number is hidden; the buttons keep working.
            binding.tvCounter.visibility = if (value) VISIBLE else GONE
        }

    /**
     * Receives the already clamped value after each plus or minus click.
     */
    var valueChangeListener: ((Int) -> Unit)? = null

    init {
        setOrientation(HORIZONTAL)
        gravity = Gravity.CENTER
        setBackgroundResource(2131165284)
        setPaddingRelative(2.dpToPxInt, paddingTop, 2.dpToPxInt, paddingBottom)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CounterView, 0, 0)
        // The maximum is read before the value so the initial value is clamped against the styled
        // maximum.
        maxValue = typedArray.getInt(0, maxValue)
        value = typedArray.getInt(1, 0)
        typedArray.recycle()

        binding.btnPlus.setOnClickListener {
            // The increment goes through the setter, so it cannot pass maxValue.
            value++
            valueChangeListener?.invoke(value)
        }
        binding.btnMinus.setOnClickListener {
            value--
            valueChangeListener?.invoke(value)
        }
    }

    private fun executeBindingsInternal() {
        binding.tvCounter.text = formatNumber(value)
        // Plus is disabled at the maximum and minus at zero, so clicks cannot push the value past
        // either bound.
        binding.btnPlus.isEnabled = value < maxValue
        binding.btnMinus.isEnabled = value > 0
    }

    /**
     * Children are kept out of id-keyed saving; the displayed number and button states are rebuilt
     * from SavedState through the setters.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    class SavedState : View.BaseSavedState {
        var value: Int = 0
        var maxValue: Int = 0

        constructor(superState: Parcelable?) : super(superState)
        constructor(input: Parcel) : super(input)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(value)
            out.writeInt(maxValue)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source).apply {
                        value = -1
                        maxValue = -1
                        // Read order must match writeToParcel: value first, then maxValue.
                        value = source.readInt()
                        maxValue = source.readInt()
                    }
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.getSuperState())
            // The maximum goes first so the restored value is not clamped to the previous maximum.
            maxValue = state.maxValue
            value = state.value
        } else super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.value = value
        ss.maxValue = maxValue
        return ss
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
