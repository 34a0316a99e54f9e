/*
 * Shows an expandable transaction group: a tinted title with an optional icon, a description, a
 * toggle button and a nested list of label/value rows. Setters push values into the inflated
 * layout. onToggleClick only forwards the listener, so the caller decides the new state and calls
 * setExpanded to change the button text, the chevron and the description's visibility. Items
 * become one TransactionItemViewModel each inside itemsRecycler.
 */
package app.ui.rows

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.R
import app.databinding.TransactionGroupBinding
import app.roomlist.setCompoundDrawables

class TransactionGroupView(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    private val binding = TransactionGroupBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var iconId: Int? = null
        set(value) {
            field = value
            if (value == null) {
                binding.titleView.setCompoundDrawables(null)
            } else {
                // mutate() keeps later changes to this drawable from affecting other drawables
                // loaded from the same resource.
                binding.titleView.setCompoundDrawables(
                    ContextCompat.getDrawable(context, value)?.apply { mutate() }
                )
            }
        }

    var tintColorId: Int? = null
        set(value) {
            field = value
            // One color tints both the title text and its compound drawables; null falls back to
            // R.color.text_color_primary.
            val tintColor = ContextCompat.getColor(context, value ?: R.color.text_color_primary)

            with(binding.titleView) {
                setTextColor(tintColor)
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(tintColor))
            }
        }

    var transactionId: Long = -1L

    var title: CharSequence? = null
        set(value) {
            field = value
            binding.titleView.text = value
        }

    var description: CharSequence? = null
        set(value) {
            field = value
            binding.tvDescription.text = value
        }

    var onToggleClick: OnClickListener? = null
        set(value) {
            field = value
            binding.toggleButton.setOnClickListener(value)
        }

    var items: List<TransactionItem>? = null
        set(value) {
            field = value
            binding.itemsRecycler.withModels {
                // Reads the items property, not the setter's value, so the models reflect whatever
                // list is stored when the block runs. Ids come from the index, so rows keep their
                // ids by position, not by item.
                items?.forEachIndexed { index, item ->
                    TransactionItemViewModel().apply {
                        id("transaction", index.toLong())
                        title(item.labelResId)
                        value(item.value)
                        useBoldValue(item.primary)
                    }.also { add(it) }
                }
            }
        }

    /**
     * Only true expands. False and null both collapse, showing show_details with a down chevron
     * and hiding the description and its label.
     */
    fun setExpanded(expanded: Boolean?) {
        binding.toggleButton.apply {
            setText(if (expanded == true) R.string.hide_details else R.string.show_details)
            setIconResource(if (expanded == true) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down)
        }
        binding.tvDescription.visibility = if (expanded == true) View.VISIBLE else View.GONE
        binding.tvDescriptionLabel.visibility = if (expanded == true) View.VISIBLE else View.GONE
    }

    data class TransactionItem(
        @StringRes
        val labelResId: Int,
        val value: String,
        val primary: Boolean,
    ) {
        /**
         * Prints primary under the name useBoldValue, which matches how the flag is used for the
         * row.
         */
        override fun toString(): String =
            "Item(labelResId=$labelResId, value=$value, useBoldValue=$primary)"
    }
}
