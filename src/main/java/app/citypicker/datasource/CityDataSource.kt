/*
 * Declares suspending lookups of provinces, and of the cities for a given pid; both return untyped
 * results.
 */
package app.citypicker.datasource

internal interface CityDataSource {
    suspend fun getProvinces(): Any?
    suspend fun getCities(pid: Long): Any?
}
