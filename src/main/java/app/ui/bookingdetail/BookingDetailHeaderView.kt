package app.ui.bookingdetail

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import ir.cyvimex.app.R

/**
 * A booking's header in its detail (BookingDetailHeaderModel): the room's cover image, its title
 * (found by TextViewProvider) and its address. The model sets the values, then afterPropsSet shows them.
 */
class BookingDetailHeaderView(context: Context) : LinearLayout(context) {
    var address: String? = null
    var title: String? = null
    var coverImageUrl: String? = null

    private val titleView: TextView by lazy { TextViewProvider(this).invoke() as TextView }
    private val addressView: TextView by lazy { requireViewById<TextView>(R.id.header_address) }
    private val coverView: ImageView by lazy { requireViewById<ImageView>(R.id.header_cover) }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.booking_detail_header, this, true)
    }

    fun afterPropsSet() {
        titleView.text = title
        addressView.text = address
        Glide.with(coverView).load(coverImageUrl).into(coverView)
    }
}
