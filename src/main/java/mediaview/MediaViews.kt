package mediaview

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import ir.cyvimex.app.R

/** Written (it stands nowhere): the media step's "add images" tile. */
class AddImageView(context: Context) : FrameLayout(context) {
    init {
        addView(TextView(context).apply {
            setText(R.string.s31_f4_add_images)
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        minimumHeight = resources.getDimensionPixelSize(android.R.dimen.thumbnail_height)
    }
}

/**
 * Written (it stands nowhere): one image of the room: the picture (a picked file or a server
 * address), its options button and, on the first, the cover label.
 */
class ImageItemView(context: Context) : FrameLayout(context) {
    val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    val options = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_more)
        contentDescription = context.getString(R.string.s31_f4_image_options)
    }
    val coverLabel = TextView(context).apply { setText(R.string.media_menu_set_cover) }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(android.R.dimen.thumbnail_height)))
        addView(options, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(coverLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
    }

    fun bind(uri: Uri?, url: String?, isCover: Boolean) {
        Glide.with(image).load(uri ?: url).into(image)
        coverLabel.visibility = if (isCover) VISIBLE else GONE
    }
}

/** Written (it stands nowhere): the tile that opens the training video. */
class TrainingView(context: Context) : FrameLayout(context) {
    init {
        addView(TextView(context).apply {
            setText(R.string.s31_f4_training_video)
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
