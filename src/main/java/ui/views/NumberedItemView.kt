/*
 * Inflates a full-width row with a number TextView and a title TextView, checks that both exist,
 * and keeps them in the binding for callers to fill.
 */
package ui.views

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import databinding.NumberedItemBinding

class NumberedItemView(context: Context) :LinearLayout(context, null, 0)
{

    @JvmField
    val binding: NumberedItemBinding

    var title: CharSequence? = null

    var number: Int? = null

    init {

        LayoutInflater.from(context).inflate(2131493087, this)

        // Reports the first required child view that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Lookups run in this order, so when both views are missing the exception names the number
        // view.
        val numberView = ViewBindings.findChildViewById<TextView>(this, 2131297199) ?: missingView(2131297199)
        val titleView = ViewBindings.findChildViewById<TextView>(this, 2131297248) ?: missingView(2131297248)

        binding = NumberedItemBinding(numberView, titleView)

        // These params are set after inflation, and a parent that adds this view with explicit
        // params replaces them.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )





    }

}
