package slider

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import com.bumptech.glide.Glide
import dimens.Padding
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): one page of an image slider: the image at [itemUrl], as wide as the
 * list and as high as [aspectRatio] (width to height) makes it, inset by [horizontalPadding]; a
 * click reports the page's position to [onClickListener].
 */
class SliderItemViewBindingModel_ : EpoxyModel<ImageView>() {
    private var itemUrl: String? = null
    private var aspectRatio: Pair<Int, Int> = 4 to 3
    private var horizontalPadding = Padding(0, 0, 0, 0)
    private var onClickListener: View.OnClickListener? = null

    fun itemUrl(itemUrl: String?) = apply { onMutation(); this.itemUrl = itemUrl }
    fun aspectRatio(aspectRatio: Pair<Int, Int>) = apply { onMutation(); this.aspectRatio = aspectRatio }
    fun horizontalPadding(padding: Padding) = apply { onMutation(); this.horizontalPadding = padding }
    fun onClickListener(listener: OnModelClickListener<SliderItemViewBindingModel_, ImageView>) = apply {
        onMutation()
        this.onClickListener = WrappedEpoxyModelClickListener(listener)
    }

    override fun id(id: Long): SliderItemViewBindingModel_ = apply { super.id(id) }
    fun id(id: Int): SliderItemViewBindingModel_ = id(id.toLong())

    override fun getDefaultLayout(): Int = R.layout.model_slider_item

    override fun bind(view: ImageView) {
        val width = view.resources.displayMetrics.widthPixels
        view.layoutParams = view.layoutParams.apply {
            height = width * aspectRatio.second / aspectRatio.first
        }
        with(horizontalPadding) { view.setPadding(left, top, right, bottom) }
        Glide.with(view).load(itemUrl).into(view)
        view.setOnClickListener(onClickListener)
    }

    override fun unbind(view: ImageView) {
        view.setOnClickListener(null)
    }
}
