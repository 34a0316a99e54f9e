package bindings

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ir.cyvimex.widget.OtgButton

/**
 * The views of layout/view_placeholder.xml that PlaceholderView updates, in the order its
 * bindViews() passes them.
 */
class PlaceholderBinding(
    val actionButton: OtgButton,
    val secondButton: OtgButton,
    val miniActionButton: OtgButton,
    val image: AppCompatImageView,
    val title: AppCompatTextView,
    val miniTitle: AppCompatTextView,
    val subtitle: AppCompatTextView,
)
