/*
 * A province whose mutable ArrayList holds nested City entries, each with its own code, title and
 * roomCount.
 */
package app.model

data class RawSearchProvinceEntity(
    val code: String,
    val title: String,
    val cities: ArrayList<City>) {

    data class City(
        val code: String,
        val title: String,
        val roomCount: Int
    )
}
