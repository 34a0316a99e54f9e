/*
 * Exposes the shared toast helper as an (AppError) -> Unit callback for the room livings fragment.
 */
package ir.cyvimex.bradador.v3.livings

import app.common.result.AppError
import toasts.toast

internal class RoomLivingsErrorToast(private val fragment: RoomLivingsFragment) : (AppError) -> Unit {
    override fun invoke(error: AppError) {
        toast(fragment, error, false)
    }
}
