/*
 * Single-method callback taking a possibly null CityEntity, callable with plain function-call
 * syntax through operator invoke.
 */
package app.citypicker.di

import app.model.CityEntity

internal fun interface ProvinceCallback{
    operator fun invoke(city: CityEntity?)
}
