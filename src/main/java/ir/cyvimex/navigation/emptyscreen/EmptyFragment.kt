/*
 * Shows a blank screen by building an empty vertical LinearLayout in code that fills its parent,
 * has 16dp padding on each side and centers vertically, and adds no children.
 */
package ir.cyvimex.navigation.emptyscreen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.common.dpToPxInt

/**
 * A fragment that is empty
 */

@SuppressLint("SetTextI18n")
class EmptyFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LinearLayout(inflater.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
            val padding = dpToPxInt(16)
            // Vertical centering only matters once children are added, because this layout starts
            // with none and so draws nothing.
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
        }
    }
}
