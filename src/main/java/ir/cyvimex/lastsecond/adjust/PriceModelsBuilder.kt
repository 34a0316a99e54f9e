package ir.cyvimex.lastsecond.adjust

import android.view.ViewGroup
import android.widget.TextView
import app.common.core.date.DateText
import app.common.core.state.LoadState
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ir.cyvimex.app.R
import ir.cyvimex.util.AppExtensions

/**
 * Written (it stands nowhere): the price grid: each day that may take the discount, its price and
 * its price with the chosen percent off.
 */
class PriceModelsBuilder(private val state: AdjustLastSecondState) : (EpoxyController) -> Unit {
    override fun invoke(controller: EpoxyController) {
        val info = (state.info as? LoadState.Success)?.data ?: return
        val percent = (state.discount ?: 0).coerceIn(0, 100)
        info.days.zip(info.prices).forEach { (day, price) ->
            PriceItem(DateText(day).text, price.toLong(), (price * (100 - percent) / 100).toLong())
                .id(day.time).addTo(controller)
        }
    }

    /** One day's prices as a line of text. */
    private data class PriceItem(val day: String, val price: Long, val discounted: Long) : EpoxyModel<TextView>() {
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply { setPadding(8, 8, 8, 8) }

        override fun bind(view: TextView) {
            view.text = AppExtensions.localizeDigits(view.context.getString(R.string.last_second_price_row, day, price.toString(), discounted.toString()))
        }
    }
}
