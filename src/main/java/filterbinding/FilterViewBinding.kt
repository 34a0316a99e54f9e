package filterbinding

import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Written (the binding that a build makes from `layout/filter_view`): the chip's close button, icon,
 * their spacers and title, as `ir.cyvimex.widget.chip.ChipView` binds them.
 */
class FilterViewBinding(
    val imgClose: AppCompatImageButton,
    val imgIcon: ImageView,
    val spaceClose: Space,
    val spaceIcon: Space,
    val tvTitle: TextView,
)
