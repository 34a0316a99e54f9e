/*
 * Extension on CityViewModel that loads history for an id from its repository and publishes the
 * outcome into mutableCities.
 */
package app.citypicker.di

import app.common.result.Result
import app.common.result.Result2
import ir.cyvimex.citypickers.citypicker.CityViewModel

internal suspend fun CityViewModel.fetchProvinces(id: Long) {
    // A Success value is wrapped in Result2.Ok and a Failure error in Result2.Error, replacing
    // whatever mutableCities held before.
    when (val result = repository.fetchHistory(id)) {
        is Result.Success -> mutableCities.value = Result2.Ok(result.value)
        is Result.Failure -> mutableCities.value = Result2.Error(result.error)
    }
}
