/*
 * Binds a chip's text and centre image inside a parent that already holds the merged chip layout;
 * nothing is inflated here.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.R

/** View binding of res/layout/chip_view.xml (a merge into app/ui/chip/ChipView). */
class ChipBinding(
    private val parent: ViewGroup,
    val txt: TextView,
    val btnCenter: ImageView,
) : ViewBinding {
    override fun getRoot(): View = parent

    companion object {
        /**
         * requireViewById throws if the parent lacks either id, so call bind only after the layout
         * has been merged into it.
         */
        fun bind(parent: ViewGroup): ChipBinding = ChipBinding(
            parent,
            parent.requireViewById(R.id.txt),
            parent.requireViewById(R.id.btnCenter),
        )
    }
}
