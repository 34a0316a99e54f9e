/*
 * Wraps the shared toast helper as an (AppError) -> Unit callback bound to a kitchen amenities
 * fragment.
 */
package ir.cyvimex.bradador.v3.kitchenamenities

import app.common.result.AppError
import toasts.toast

internal class KitchenAmenitiesErrorToast(
    private val fragment: KitchenAmenitiesFragment,
) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        toast(fragment, error, false)
    }
}
