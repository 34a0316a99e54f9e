/*
 * Sealed set of effects. ShowError carries an AppError and is sent when calendar loading fails.
 */
package app.search.ui

import app.common.result.AppError

sealed class SearchEffect {
    object Dismissed : SearchEffect()
    object Completed : SearchEffect()
    data class ShowError(val error: AppError) : SearchEffect()
}
