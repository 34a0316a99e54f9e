package pricing

import android.widget.TextView
import androidx.lifecycle.Observer
import ir.cyvimex.bradador.pricing.RoomPricingFragment

/**
 * Written (they stand nowhere): the pricing step's observers, as
 * `ir/cyvimex/bradador/pricing/RoomPricingFragment` hands them on.
 */
private fun RoomPricingFragment.spell(view: TextView, price: Double?) {
    view.text = price?.let { formatPrice(it) } ?: ""
}

/** Spells the base price out under its field. */
class BasePriceObserver(private val fragment: RoomPricingFragment) : Observer<Double?> {
    override fun onChanged(value: Double?) = fragment.spell(fragment.containerBinding.tvBasePrice, value)
}

/** Spells the other five prices out under their fields. */
class StatePriceObserver(private val fragment: RoomPricingFragment) : Observer<PricingState?> {
    override fun onChanged(value: PricingState?) = with(fragment.containerBinding) {
        fragment.spell(tvWeekendPrice, value?.weekendPrice)
        fragment.spell(tvHolidayPrice, value?.holidayPrice)
        fragment.spell(tvNowruzPrice, value?.nowruzPrice)
        fragment.spell(tvSummerPrice, value?.summerPrice)
        fragment.spell(tvExtraPersonPrice, value?.extraPersonPrice)
    }
}

/** Puts the saved prices into the fields that are still empty. */
class MainPriceObserver(private val fragment: RoomPricingFragment) : Observer<PricingState> {
    override fun onChanged(value: PricingState) = with(fragment.containerBinding) {
        listOf(
            etBasePrice to value.basePrice,
            etWeekendPrice to value.weekendPrice,
            etHolidayPrice to value.holidayPrice,
            etNowruzPrice to value.nowruzPrice,
            etSummerPrice to value.summerPrice,
            etExtraPersonPrice to value.extraPersonPrice,
        ).forEach { (field, price) ->
            if (price != null && field.text.isNullOrEmpty()) field.setText(price.toLong().toString())
        }
    }
}

/** Starts the step's prices from the combined source (the case index 0 of its handler). */
class PricingSourceHandler(private val case: Int, private val viewModel: PricingViewModel) : (PricingState) -> Unit {
    override fun invoke(value: PricingState) {
        viewModel.state.value = value
    }
}
