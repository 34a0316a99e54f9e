/*
 * View that inflates the guest layout into itself, at full width and content height, and shows a
 * guest's avatar and name. bind() loads the avatar with Glide, showing a vector drawable on
 * failure, and sets the name.
 */
package app.guest

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import ir.cyvimex.app.R

class GuestInfoView(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    fun bind() {
        Glide.with(imgAvatar)
            .load(model.avatarUrl)
            .error(R.drawable.vector_user)
            .into(imgAvatar)
        tvName.text = model.guestName
    }

    /**
     * Must be set before bind(), or reading it throws.
     */
    lateinit var model: GuestInfoStateModel
    private val imgAvatar: ImageView by lazy {
        requireViewById<ImageView>(
            R.id.guestAvatarImageView
        )
    }

    private val tvName: TextView by lazy {
        requireViewById<TextView>(R.id.guestNameTextView)
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Adds the children to this view, so the lazy lookups above find them when bind() first
        // uses them.
        inflater.inflate(R.layout.item_guest_info, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
