package app.domain.wrapper

import app.citypicker.datasource.CityDataSource

/**
 * Holds one CityDataSource, set at construction and never reassigned.
 */
class RepositoryHolder(val getRepository: CityDataSource)
