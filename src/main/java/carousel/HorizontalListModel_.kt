package carousel

import com.airbnb.epoxy.CarouselModel_

/** Written (it stands nowhere): Epoxy's carousel row, with how many of its items fit the width. */
class HorizontalListModel_ : CarouselModel_() {
    override fun id(key: CharSequence?): HorizontalListModel_ = apply { super.id(key) }

    fun visibleItemCount(count: Float): CarouselModel_ = numViewsToShowOnScreen(count)
}
