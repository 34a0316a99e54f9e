/*
 * Builds a room's card in code as a vertical LinearLayout holding an image and two text views,
 * then fills them on bind from the stored RoomStateModel. Setters go through set, and content()
 * lists room and compact but not the click listener. bind finds its views by child index, so it
 * depends on the order that buildView adds them in.
 */
package roomcard

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.rooms.model.RoomStateModel
import com.airbnb.epoxy.OnModelClickListener
import detailviews.DetailModel
import detailviews.dp
import detailviews.loadImage

/**
 * Written (it stands nowhere): a room's card: its first photo, title and city; [compact] makes it
 * shorter. A tap hands the model to [onClick].
 */
class RoomCardViewModel_ : DetailModel<RoomCardViewModel_, LinearLayout>() {
    private var room: RoomStateModel? = null
    private var compact = false
    private var onClick: OnModelClickListener<RoomCardViewModel_, LinearLayout>? = null
    fun room(room: RoomStateModel) = set { this.room = room }
    /**
     * Throws IllegalStateException when no room has been set.
     */
    fun room(): RoomStateModel = checkNotNull(room)
    fun compact(compact: Boolean) = set { this.compact = compact }
    fun onClick(onClick: OnModelClickListener<RoomCardViewModel_, LinearLayout>) = set { this.onClick = onClick }
    override fun content(): List<Any?> = listOf(room, compact)
    override fun buildView(parent: ViewGroup) = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
        addView(TextView(context))
        addView(TextView(context))
    }
    override fun bind(view: LinearLayout) {
        // Without a room, bind leaves the built views empty and sets no click listener.
        val room = room ?: return
        (view.getChildAt(0) as ImageView).apply {
            // The height is 120dp when compact and 180dp otherwise, and the width fills the
            // parent.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, if (compact) 120 else 180))
            loadImage(this, room.galleryImages.firstOrNull())
        }
        (view.getChildAt(1) as TextView).text = room.title
        (view.getChildAt(2) as TextView).text = listOfNotNull(room.typeTitle, room.cityTitle).joinToString(" · ")
        // The listener gets -1 as the position, and when no onClick has been set a tap does
        // nothing.
        view.setOnClickListener { clicked -> onClick?.onClick(this, view, clicked, -1) }
    }
}
