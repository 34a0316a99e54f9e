/*
 * An Epoxy Carousel whose snap helper factory is null, so the list scrolls freely and never snaps
 * to an item.
 */
package ir.cyvimex.widget.carousel

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel

open class OtgNonSnappedCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Carousel(context, attrs, defStyleAttr) {

    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? = null
}
