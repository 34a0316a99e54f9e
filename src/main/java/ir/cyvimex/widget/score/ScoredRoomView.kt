/*
 * A full-width card that inflates a fixed layout, checks at construction that five child views
 * exist, and then shows an image, title, score and box background taken from its mutable
 * properties. Callers assign image, title, score and balloonImage and then call refresh. Nothing
 * reaches the child views until refresh runs, and each later change needs another refresh.
 */
package ir.cyvimex.widget.score

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import ir.cyvimex.widget.R
import androidx.viewbinding.ViewBindings

class ScoredRoomView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Drawable resource for the image view; while it is NO_ID, refresh leaves whatever image the
     * layout already shows.
     */
    @IdRes
    var image: Int = NO_ID
    var title: CharSequence? = null
    /**
     * Shown as-is in the score text view; a null here, like a null title, clears that text on
     * refresh.
     */
    var score: String? = null

    // Has no effect on this view.
    @Suppress("UNUSED_PARAMETER")
    fun setNewMoreThanTop(newMoreThanTop: Boolean) {}

    /**
     * Drawable used as the box's background; NO_ID keeps the layout's own background.
     */
    @IdRes
    var balloonImage: Int = NO_ID

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_scored_room, this)
        // Fail fast when the inflated layout lacks one of the required child views
        val missingId = when {
            ViewBindings.findChildViewById<ConstraintLayout>(this, 2131296374) == null -> 2131296374
            ViewBindings.findChildViewById<ImageView>(this, 2131296759) == null -> 2131296759
            ViewBindings.findChildViewById<TextView>(this, 2131297229) == null -> 2131297229
            ViewBindings.findChildViewById<TextView>(this, 2131297248) == null -> 2131297248
            ViewBindings.findChildViewById<TextView>(this, 2131297250) == null -> 2131297250
            else -> null
        }
        if (missingId != null) {
            // Only the first missing id, in the order checked above, is reported, by its resource
            // name.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Shows the [image], [title], [score] and [balloonImage] set above (the balloon behind the room's box). */
    fun refresh() {
        if (image != NO_ID) requireViewById<ImageView>(R.id.scored_room_image).setImageResource(image)
        requireViewById<TextView>(R.id.scored_room_title).text = title
        requireViewById<TextView>(R.id.pp_tv_title).text = score
        if (balloonImage != NO_ID) requireViewById<ConstraintLayout>(R.id.scored_room_box).setBackgroundResource(balloonImage)
    }

}
