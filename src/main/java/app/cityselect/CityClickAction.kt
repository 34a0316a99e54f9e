/*
 * Binds one city to a click callback so that a button can fire it without arguments.
 */
package app.cityselect

import app.filters.FilterItem

fun CityClickAction(onCityClick: (FilterItem) -> Unit, city: FilterItem): () -> Unit = { onCityClick(city) }
