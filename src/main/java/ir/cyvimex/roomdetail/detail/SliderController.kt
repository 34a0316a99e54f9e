/*
 * Builds one slider item per image URL, each 4:3 with no horizontal padding, and reports item
 * clicks to the listener by adapter position.
 */
package ir.cyvimex.roomdetail.detail

import com.airbnb.epoxy.TypedEpoxyController
import dimens.Padding
import slider.SliderItemViewBindingModel_

class SliderController(private val listener: ItemClickListener) :
    TypedEpoxyController<List<String>>() {
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun buildModels(data: List<String>?) {
        data?.forEachIndexed { index, url ->
            SliderItemViewBindingModel_()
                .id(index)
                .itemUrl(url)
                .aspectRatio(4 to 3)
                .horizontalPadding(Padding(0, 0, 0, 0))
                .onClickListener { _, _, _, position ->
                    listener.onItemClick(position)
                }.also { add(it) }
        }
    }
}
