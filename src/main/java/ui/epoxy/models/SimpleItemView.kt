package ui.epoxy.models

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line list row: a title that can be checked (its text colour follows the checked state), a
 * click listener and an object that identifies what the row stands for.
 */
class SimpleItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(context, attrs, defStyleAttr), Checkable {

    private var checkedState = false

    var uniqueObject: Any? = null

    fun setTitle(title: CharSequence?) {
        text = title
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
        // The row stays clickable for its pressed background even without a listener.
        isClickable = true
    }

    override fun setChecked(checked: Boolean) {
        if (checkedState != checked) {
            checkedState = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean = checkedState

    override fun toggle() = setChecked(!checkedState)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checkedState) View.mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}
