package holder

import app.citypicker.datasource.CityDataSource

/**
 * Holds one CityDataSource; the reference is fixed once constructed.
 */
internal class SourceHolder(
    val source: CityDataSource,
)
