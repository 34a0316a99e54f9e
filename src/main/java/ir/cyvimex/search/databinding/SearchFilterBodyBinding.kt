/*
 * Binds the filter body, rooted at a NestedScrollView, by looking up 19 views by id: a city
 * container, three switches, three counters, four lists each with an expand button, three price
 * labels and a range slider. The lookups are passed to the constructor in its parameter order.
 */
package ir.cyvimex.search.databinding

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.RangeSlider
import ir.cyvimex.app.R
import ir.cyvimex.widget.counter.CounterView

/** View binding of res/layout/search_filter_body.xml: the older search's filter screen's body. */
class SearchFilterBodyBinding(
    val scrollContainer: NestedScrollView,
    val containerCity: View,
    val swInstant: CompoundButton,
    val swSepidPack: CompoundButton,
    val swPrimeRoom: CompoundButton,
    val coCapacity: CounterView,
    val coBed: CounterView,
    val coBedroom: CounterView,
    val rvTypes: RecyclerView,
    val btnExpandTypes: Button,
    val rvAmenities: RecyclerView,
    val btnExpandAmenities: Button,
    val rvRules: RecyclerView,
    val btnExpandRules: Button,
    val rvTags: RecyclerView,
    val btnExpandTags: Button,
    val tvPriceRangeIs: TextView,
    val tvMinPrice: TextView,
    val tvMaxPrice: TextView,
    val sbPrice: RangeSlider,
) : ViewBinding {
    /**
     * Returns the scroll container, the same view given to bind.
     */
    override fun getRoot(): View = scrollContainer

    companion object {
        /**
         * Argument order must match the constructor. Each requireViewById takes its type from the
         * parameter it fills, so swapping two same-typed lookups, such as rvTypes and rvAmenities,
         * compiles but binds the wrong views. The cast throws if the view is not a
         * NestedScrollView.
         */
        fun bind(view: View) = SearchFilterBodyBinding(
            view as NestedScrollView,
            view.requireViewById(R.id.containerCity),
            view.requireViewById(R.id.swInstant),
            view.requireViewById(R.id.swSepidPack),
            view.requireViewById(R.id.swPrimeRoom),
            view.requireViewById(R.id.coCapacity),
            view.requireViewById(R.id.coBed),
            view.requireViewById(R.id.coBedroom),
            view.requireViewById(R.id.rvTypes),
            view.requireViewById(R.id.btnExpandTypes),
            view.requireViewById(R.id.rvAmenities),
            view.requireViewById(R.id.btnExpandAmenities),
            view.requireViewById(R.id.rvRules),
            view.requireViewById(R.id.btnExpandRules),
            view.requireViewById(R.id.rvTags),
            view.requireViewById(R.id.btnExpandTags),
            view.requireViewById(R.id.tvPriceRangeIs),
            view.requireViewById(R.id.tvMinPrice),
            view.requireViewById(R.id.tvMaxPrice),
            view.requireViewById(R.id.sbPrice),
        )
    }
}
