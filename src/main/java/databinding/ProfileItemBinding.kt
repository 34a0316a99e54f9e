package databinding

import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView

/** The views of res/layout/pp_profile_item.xml that the public profile's host card binds (ui/views/ProfileItemView). */
class ProfileItemBinding(
    @JvmField val imgAvatar: ShapeableImageView,
    @JvmField val statusBadge: ProfileRowBinding,
    @JvmField val tvDescription: TextView,
    @JvmField val tvMemberSince: TextView,
    @JvmField val tvName: TextView,
    @JvmField val tvResidence: TextView,
    @JvmField val tvResponseRate: TextView,
    @JvmField val tvResponseTime: TextView,
)
