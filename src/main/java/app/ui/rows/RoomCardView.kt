/*
 * Shows a room card with an id, a name and a cover image; each property setter writes into the
 * inflated layout as soon as it is assigned.
 */
package app.ui.rows

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.databinding.RoomCardBinding
import app.di.FormatUtils
import com.bumptech.glide.Glide

class RoomCardView(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    private val binding = RoomCardBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var roomId: Long? = null
        set(value) {
            field = value
            binding.roomIdView.text =
                resources.getString(R.string.room_id_format, value?.let {
                    FormatUtils.formatLocalized(
                        it
                    )
                } ?: "")
        }

    var name: String? = null
        set(value) {
            field = value
            binding.nameView.text = value
        }

    var coverImageUrl: String? = null
        set(value) {
            field = value

            // The request is tied to this view, and a new load into the same image view replaces
            // the earlier one, so reassigning the URL swaps the image.
            Glide.with(this)
                .load(value)
                .placeholder(R.drawable.placeholder)
                .into(binding.coverImageView)
        }

}
