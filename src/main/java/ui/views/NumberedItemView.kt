package ui.views

import Nc.g0_2
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import databinding.NumberedItemViewBinding

class NumberedItemView(context: Context) :LinearLayout(context, null, 0)
{

    private val binding: NumberedItemViewBinding

    var title: CharSequence? = null

    var number: Int? = null

    init {

        // Attaches the layout to this view, so the lookups below search its children.
        LayoutInflater.from(context).inflate(2131493087, this)

        // Reports the first required child view that the inflated layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Lookups run in order; the first absent view throws and aborts construction.
        val numberView = g0_2.d<TextView>(this, 2131297199) ?: missingView(2131297199)
        val titleView = g0_2.d<TextView>(this, 2131297248) ?: missingView(2131297248)

        binding = NumberedItemViewBinding(numberView, titleView)

        // Replaces any params: full parent width, height fitting the content.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )





    }

}
