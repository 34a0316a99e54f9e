/*
 * Builds the room detail's list rows in code as Epoxy models. Each model stores its values through
 * set, which calls onMutation and returns the model for chaining. It then lists in content the
 * values that the row shows, creates its view tree once in buildView, and fills that tree in bind.
 * The helpers at the end size views in density pixels and build the padded text, icon, row and
 * column frames. Views with several children are read back by child index in bind, so bind must
 * follow the order in which buildView adds them.
 */
package detailviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import entity.RoomDetails
import ir.cyvimex.app.R

// Written (they stand nowhere): the older room detail's list rows, built in code.

/** The room's title. */
class TitleViewModel_ : DetailModel<TitleViewModel_, TextView>() {
    private var title = ""
    fun defaultId() = id("title")
    fun title(title: String) = set { this.title = title }
    override fun content(): List<Any?> = listOf(title)
    /**
     * A textSize of 20 is in scaled pixels, the TextView default unit. pad adds 16dp at the sides
     * and 4dp at the top and bottom.
     */
    override fun buildView(parent: ViewGroup) = TextView(parent.context).apply { textSize = 20f; pad(this) }
    override fun bind(view: TextView) { view.text = title }
}

/** A tag of the room: its icon; a tap opens the tags. */
class TagViewModel_ : DetailModel<TagViewModel_, ImageView>() {
    /**
     * When this is null or blank, bind clears the image instead of loading one.
     */
    private var iconUrl: String? = null
    private var onClick: (() -> Unit)? = null
    fun iconUrl(iconUrl: String?) = set { this.iconUrl = iconUrl }
    fun onClick(onClick: () -> Unit) = set { this.onClick = onClick }
    /**
     * The click handler is not among the content values, here or in the other models.
     */
    override fun content(): List<Any?> = listOf(iconUrl)
    override fun buildView(parent: ViewGroup) = ImageView(parent.context).apply {
        // The icon is a 32dp square, so at density 2 each side is 64 px.
        val size = dp(context, 32)
        layoutParams = ViewGroup.LayoutParams(size, size)
    }
    override fun bind(view: ImageView) {
        loadImage(view, iconUrl)
        // The listener reads onClick at tap time, so while the handler is null a tap does nothing.
        view.setOnClickListener { onClick?.invoke() }
    }
}

/** The room's rating, its comments and its bookings; a tap opens the comments. */
class RatingViewModel_ : DetailModel<RatingViewModel_, TextView>() {
    /**
     * Null means the room has no rating; bind shows "-" in its place.
     */
    private var rate: Double? = null
    private var commentCount = 0
    private var reservedCount = 0
    private var onClick: (() -> Unit)? = null
    fun defaultId() = id("rating")
    fun rate(rate: Double?) = set { this.rate = rate }
    fun commentCount(commentCount: Int) = set { this.commentCount = commentCount }
    fun reservedCount(reservedCount: Int) = set { this.reservedCount = reservedCount }
    fun onClick(onClick: () -> Unit) = set { this.onClick = onClick }
    override fun content(): List<Any?> = listOf(rate, commentCount, reservedCount)
    override fun buildView(parent: ViewGroup) = TextView(parent.context).apply { pad(this) }
    override fun bind(view: TextView) {
        // The row string takes three arguments in order: the formatted rate or "-", then the
        // comment count, then the reservation count.
        view.text = view.context.getString(
            R.string.room_detail_rating_row,
            rate?.let { format.formatDecimal(it) } ?: "-",
            app.format.formatInt(commentCount),
            app.format.formatInt(reservedCount),
        )
        view.setOnClickListener { onClick?.invoke() }
    }
}

/** A guest's comment: the author, the rate, the date, the text and the host's reply. */
class CommentView(context: Context) : LinearLayout(context) {
    /**
     * Data-class equality makes two comments with the same field values equal when they are
     * compared as content values.
     */
    data class Data(val id: Long, val text: String, val rate: Float, val date: String?, val authorName: String, val reply: String?)

    private val header = TextView(context)
    /**
     * The body is cut at 4 lines and the reply at 2.
     */
    private val body = TextView(context).apply { maxLines = 4 }
    private val reply = TextView(context).apply { maxLines = 2 }

    /**
     * The children are added in the order header, body, reply, with 12dp padding on every side.
     */
    init {
        orientation = VERTICAL
        val side = dp(context, 12)
        setPadding(side, side, side, side)
        addView(header); addView(body); addView(reply)
    }

    fun bind(data: Data) {
        // listOfNotNull drops a missing date, so a comment without one shows only the author and
        // the starred rate, joined by " · ".
        header.text = listOfNotNull(data.authorName, format.formatDecimal(data.rate.toDouble()) + " ★", data.date).joinToString(" · ")
        body.text = data.text
        reply.text = data.reply
        // A null or blank reply is set to GONE, so it takes no space.
        reply.visibility = if (data.reply.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}

/**
 * Holds one CommentView.Data. While none is set, bind leaves the view unchanged, and there is no
 * defaultId, so callers must set the id.
 */
class CommentViewModel_ : DetailModel<CommentViewModel_, CommentView>() {
    private var comment: CommentView.Data? = null
    fun comment(comment: CommentView.Data) = set { this.comment = comment }
    override fun content(): List<Any?> = listOf(comment)
    override fun buildView(parent: ViewGroup) = CommentView(parent.context)
    override fun bind(view: CommentView) { comment?.let(view::bind) }
}

/** The note that asks the guest to talk to the host, with its picture. */
class CustomMessageViewModel_ : DetailModel<CustomMessageViewModel_, LinearLayout>() {
    /**
     * 0 means no text; bind then clears the TextView instead of passing 0 to getString.
     */
    @StringRes private var text = 0
    private var imageUrl: String? = null
    fun defaultId() = id("custom-message")
    /**
     * This is the only setter for text, and it always uses the fixed custom-message string.
     */
    fun defaultText() = set { text = R.string.room_detail_custom_message }
    fun imageUrl(imageUrl: String?) = set { this.imageUrl = imageUrl }
    override fun content(): List<Any?> = listOf(text, imageUrl)
    /**
     * Child 0 is the 40dp icon and child 1 is the text; bind casts them by these indexes.
     */
    override fun buildView(parent: ViewGroup) = row(parent, icon(parent.context), TextView(parent.context))
    override fun bind(view: LinearLayout) {
        loadImage(view.getChildAt(0) as ImageView, imageUrl)
        (view.getChildAt(1) as TextView).text = if (text != 0) view.context.getString(text) else null
    }
}

/** The host: the name, picture, join date, badges and how fast the host answers. */
class HostInfoViewModel_ : DetailModel<HostInfoViewModel_, LinearLayout>() {
    private var name = ""
    private var joinDate: String? = null
    private var verified = false
    private var superHost = false
    private var avatarUrl: String? = null
    /**
     * 0 means no response time; bind then shows the fixed no-response string.
     */
    @StringRes private var responseTime = 0
    private var responseTimeArgs: Array<String> = emptyArray()
    fun defaultId() = id("host-info")
    fun name(name: String) = set { this.name = name }
    fun joinDate(joinDate: String?) = set { this.joinDate = joinDate }
    fun verified(verified: Boolean) = set { this.verified = verified }
    fun superHost(superHost: Boolean) = set { this.superHost = superHost }
    fun avatarUrl(avatarUrl: String?) = set { this.avatarUrl = avatarUrl }
    /**
     * Every response-time setter also clears or replaces the format arguments, so arguments left
     * from one string never reach another.
     */
    fun noResponseTime() = set { responseTime = 0; responseTimeArgs = emptyArray() }
    fun responseTime(@StringRes responseTime: Int) = set { this.responseTime = responseTime; responseTimeArgs = emptyArray() }
    fun responseTimeMinutes(minutes: Array<String>) = set {
        // The minutes string is formatted with the given array spread as its arguments.
        responseTime = R.string.room_detail_response_minutes
        responseTimeArgs = minutes
    }
    /**
     * The arguments array is turned into a list so that its elements, not the array's identity,
     * take part in equality.
     */
    override fun content(): List<Any?> = listOf(name, joinDate, verified, superHost, avatarUrl, responseTime, responseTimeArgs.toList())
    /**
     * Child 0 is the avatar, followed by a column of three texts: the name with badges, the join
     * date and the response time.
     */
    override fun buildView(parent: ViewGroup) = row(parent, icon(parent.context), column(parent, TextView(parent.context), TextView(parent.context), TextView(parent.context)))
    override fun bind(view: LinearLayout) {
        val context = view.context
        loadImage(view.getChildAt(0) as ImageView, avatarUrl)
        // Badges are added only when their flag is true. For example, a host who is verified but
        // not a super host gets the name and the verified text.
        val texts = view.getChildAt(1) as LinearLayout
        (texts.getChildAt(0) as TextView).text = listOfNotNull(
            name,
            context.getString(R.string.room_detail_host_verified).takeIf { verified },
            context.getString(R.string.room_detail_super_host).takeIf { superHost },
        ).joinToString(" · ")
        (texts.getChildAt(1) as TextView).text = joinDate?.let { context.getString(R.string.room_detail_host_joined, it) }
        (texts.getChildAt(2) as TextView).text =
            if (responseTime == 0) context.getString(R.string.room_detail_no_response_time)
            else context.getString(responseTime, *responseTimeArgs)
    }
}

/** The room's point on a map image and its nearby places; a tap opens the map. */
class LocationViewModel_ : DetailModel<LocationViewModel_, LinearLayout>() {
    private var mapImageUrl: String? = null
    /**
     * When this is null or empty, bind hides the places line.
     */
    private var localAccesses: List<RoomDetails.LocalAccess>? = null
    private var onClick: (() -> Unit)? = null
    fun defaultId() = id("location")
    fun mapImageUrl(mapImageUrl: String?) = set { this.mapImageUrl = mapImageUrl }
    fun localAccesses(localAccesses: List<RoomDetails.LocalAccess>?) = set { this.localAccesses = localAccesses }
    fun onClick(onClick: () -> Unit) = set { this.onClick = onClick }
    override fun content(): List<Any?> = listOf(mapImageUrl, localAccesses)
    /**
     * The map image is 160dp tall and centre-cropped to fill the width, with the places text below
     * it.
     */
    override fun buildView(parent: ViewGroup) = column(
        parent,
        ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(parent.context, 160))
        },
        TextView(parent.context),
    )
    override fun bind(view: LinearLayout) {
        loadImage(view.getChildAt(0) as ImageView, mapImageUrl)
        (view.getChildAt(1) as TextView).apply {
            // Each nearby place's title goes on its own line.
            text = localAccesses?.joinToString("\n") { it.title }
            visibility = if (localAccesses.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The listener is set on the whole column, so a tap on the image or the text opens the
        // map.
        view.setOnClickListener { onClick?.invoke() }
    }
}

/** A section's "more" button. */
class MoreButtonViewModel_ : DetailModel<MoreButtonViewModel_, Button>() {
    @StringRes private var text = 0
    private var onClick: (() -> Unit)? = null
    fun text(@StringRes text: Int) = set { this.text = text }
    fun onClick(onClick: () -> Unit) = set { this.onClick = onClick }
    override fun content(): List<Any?> = listOf(text)
    override fun buildView(parent: ViewGroup) = Button(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    override fun bind(view: Button) {
        // setText with 0 would fail to resolve a resource, so an unset label clears the text
        // instead.
        if (text != 0) view.setText(text) else view.text = null
        view.setOnClickListener { onClick?.invoke() }
    }
}

/** The row that reports the room, with its icon. */
class ReportViewModel_ : DetailModel<ReportViewModel_, LinearLayout>() {
    @StringRes private var title = 0
    @DrawableRes private var icon = 0
    private var onClick: (() -> Unit)? = null
    fun defaultId() = id("report")
    /**
     * The title comes only from the fixed report string and stays 0 until defaultTitle is called.
     */
    fun defaultTitle() = set { title = R.string.room_detail_report }
    fun icon(@DrawableRes icon: Int) = set { this.icon = icon }
    fun onClick(onClick: () -> Unit) = set { this.onClick = onClick }
    override fun content(): List<Any?> = listOf(title, icon)
    override fun buildView(parent: ViewGroup) = row(parent, icon(parent.context), TextView(parent.context))
    override fun bind(view: LinearLayout) {
        (view.getChildAt(0) as ImageView).setImageResource(icon)
        (view.getChildAt(1) as TextView).text = if (title != 0) view.context.getString(title) else null
        // The whole row, icon included, responds to the tap.
        view.setOnClickListener { onClick?.invoke() }
    }
}

/**
 * Truncates toward zero: 12dp at density 1.5 gives 18 px, while 3dp at 1.5 gives 4 px (4.5 cut
 * down).
 */
internal fun dp(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density).toInt()

internal fun pad(view: View) {
    // 16dp at the sides and a quarter of that, 4dp, at the top and bottom.
    val side = dp(view.context, 16)
    view.setPadding(side, side / 4, side, side / 4)
}

internal fun icon(context: Context): ImageView = ImageView(context).apply {
    // A 40dp square with an 8dp margin at its end, which falls on the right in left-to-right
    // layouts.
    val size = dp(context, 40)
    layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = dp(context, 8) }
}

/** A horizontal row with 16dp at the sides. */
internal fun row(parent: ViewGroup, vararg children: View): LinearLayout = column(parent, *children).apply {
    // Reuses column's padding, full width and children, then switches the orientation so the
    // children sit side by side.
    orientation = LinearLayout.HORIZONTAL
}
