/*
 * Province with a required code; its name, cities and each city's fields are nullable.
 */
package app.filter

data class Province(
	val name: String?,
	val code: String,
	val cities: List<City>?
) {

	data class City(
		val name: String? = null,
		val code: String? = null,
		val roomCount: Int? = null
	)


}
