/*
 * Inflates a full-width, centered row holding one title TextView and records it in the binding.
 * Taps on that TextView are forwarded to the onClick lambda.
 */
package ui.views

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import databinding.LibraryConstants

class ActionRowView(context: Context) :
    LinearLayout(context, null, 0)
{

    @JvmField
    val binding: LibraryConstants

    var title: CharSequence? = null

    var onClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(2131493118, this)

        val titleView = ViewBindings.findChildViewById<TextView>(this, 2131297234)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131297234))

        binding = LibraryConstants(titleView)

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        gravity = android.view.Gravity.CENTER

        // onClick is read at tap time, so it can be set or replaced after construction, and taps
        // do nothing while it is null. Taps outside the title view are not handled.
        titleView.setOnClickListener { onClick?.invoke() }
    }
}
