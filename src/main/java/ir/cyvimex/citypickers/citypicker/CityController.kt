/*
 * Renders a Result2 list of cities as Epoxy rows: nothing for Empty, a retry placeholder on error
 * or an empty list, a spinner while loading, and otherwise a clickable title row plus a divider
 * per city, reporting taps to the optional listener.
 */
package ir.cyvimex.citypickers.citypicker

import com.airbnb.epoxy.TypedEpoxyController
import app.model.CityEntity
import ir.cyvimex.app.R
import ui.epoxy.models.SimpleItemViewModel as SimpleItemViewModel_
import app.compose2.PlaceholderViewModel as PlaceholderViewModel_
import app.common.result.toMessage
import app.common.result.Result2
import app.ui2.DividerViewModel as DividerViewModel_
import app.ui2.ProgressViewModel as ProgressViewModel_

class CityController(private val listener: Listener?) : TypedEpoxyController<Result2<List<CityEntity>>>() {
	override fun buildModels(result: Result2<List<CityEntity>>) = when (result) {
		Result2.Empty -> Unit
		is Result2.Error -> PlaceholderViewModel_()
			.id("error")
			.title(result.error.toMessage())
			.actionText(R.string.action_tryAgain)
			.actionClick { _, _, _, _ ->
				listener?.onRetry()
			}.addTo(this)

		is Result2.Loading -> ProgressViewModel_()
			.id("progress")
			.addTo(this)

		is Result2.Ok -> when {
			// An empty Ok list still offers retry; otherwise each row carries its city as
			// uniqueObject, and the click handler casts it back to CityEntity for the listener.
			result.data.isEmpty() -> PlaceholderViewModel_()
				.id("empty")
				.title(R.string.cityPicker_emptyCities)
				.actionText(R.string.action_tryAgain)
				.actionClick { _, _, _, _ ->
					listener?.onRetry()
				}.addTo(this)

			else -> result.data.forEach { city ->
				SimpleItemViewModel_()
					.apply { id("city", city.cityId) }
					.title(city.title)
					.uniqueObject(city)
					.clickListener { model, _, _, _ ->
						listener?.onCitySelected(model.uniqueObject as CityEntity)
					}
					.addTo(this)

				// Divider ids reuse the city id under a separate prefix, so they stay distinct
				// from the city rows.
				DividerViewModel_()
					.id("divider", city.cityId)
					.addTo(this)
			}
		}
	}

	interface Listener {
		fun onRetry()
		fun onCitySelected(city: CityEntity)
	}
}
