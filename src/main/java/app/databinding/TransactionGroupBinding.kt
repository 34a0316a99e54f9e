/*
 * Inflates the transaction_group layout straight into a caller-supplied parent, then finds its
 * five views by id in that parent, which also serves as the binding's root. The parent must be the
 * view meant to hold these children, and requireViewById throws if an id is missing.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.R
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton

/** View binding of res/layout/transaction_group.xml (a merge into app/ui/rows/TransactionGroupView). */
class TransactionGroupBinding(
    private val parent: ViewGroup,
    val titleView: TextView,
    val itemsRecycler: EpoxyRecyclerView,
    val tvDescriptionLabel: TextView,
    val tvDescription: TextView,
    val toggleButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = parent

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): TransactionGroupBinding {
            // attachToRoot must be true: merge content has no root of its own, so it can only be
            // inflated into the parent.
            inflater.inflate(R.layout.transaction_group, parent, true)
            return TransactionGroupBinding(
                parent,
                parent.requireViewById(R.id.titleView),
                parent.requireViewById(R.id.itemsRecycler),
                parent.requireViewById(R.id.tvDescriptionLabel),
                parent.requireViewById(R.id.tvDescription),
                parent.requireViewById(R.id.toggleButton),
            )
        }
    }
}
