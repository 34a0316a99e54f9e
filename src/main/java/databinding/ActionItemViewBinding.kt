package databinding

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/** The views of res/layout/action_item_view.xml that the profile menu's row binds (ui/views/ActionItemView). */
class ActionItemViewBinding(
    @JvmField val imgIcon: AppCompatImageView,
    @JvmField val imgIndicator: AppCompatImageView,
    @JvmField val ivNotification: ImageView,
    @JvmField val tvTitle: AppCompatTextView,
)
