package app.listing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.common.dpToPxInt
import app.rooms.model.RoomStateModel
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgRecyclerView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import views.ListingInfoBinding

/**
 * A room in a list (the view that RoomComponentModel binds): its photos as a swiped gallery with
 * a page indicator, the favourite button, the info row (one badge) and the room's texts below.
 * Clicking the row or a photo calls [onClick].
 */
class ListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The room shown; RoomComponentModel sets it before binding the parts. */
    lateinit var model: RoomStateModel

    /** TRUE shows the first photo only. */
    var singleImage: Boolean? = null

    var onClick: View.OnClickListener? = null
        set(value) {
            field = value
            setOnClickListener(value)
        }

    var onFavoriteIconClick: View.OnClickListener? = null
        set(value) {
            field = value
            favoriteButton.setOnClickListener(value)
        }

    var onTotalNightPriceClick: View.OnClickListener? = null

    @JvmField
    val recyclerView = OtgRecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPxInt(200))
        PagerSnapHelper().attachToRecyclerView(this)
    }

    @JvmField
    val pagerIndicator = ScrollingPagerIndicator(context)

    @JvmField
    val favoriteButton = OtgButton(context)

    @JvmField
    val infoBinding: ListingInfoBinding = ListingInfoBinding.inflate(LayoutInflater.from(context), this, false)

    @JvmField
    val infoLayout: View = infoBinding.root

    @JvmField
    val composeView = ComposeView(context)

    init {
        orientation = VERTICAL
        val gallery = FrameLayout(context)
        gallery.addView(recyclerView)
        gallery.addView(
            pagerIndicator,
            FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL)
        )
        gallery.addView(
            favoriteButton,
            FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.TOP or android.view.Gravity.END)
        )
        addView(gallery, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(infoLayout)
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the room's texts ([ListingScreen]) below the photos. */
    fun bindContent() {
        composeView.setContent { ListingScreen(this) }
    }
}
