/*
 * Function object whose kind picks the action. Kind 0 forwards the value as a Long to a
 * ForwardLongToViewModel. Any other kind treats the value as a list of URIs and runs
 * MediaSelectedUpdate for the view model inside a coroutine.
 */
package app.booking.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.di2.MediaSelectedUpdate
import app.di2.RateAndCommentViewModel
import app.roomtype.select.ForwardLongToViewModel
import kotlinx.coroutines.launch

internal class UriListHandler(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            // Any Number is accepted, so Int and Long values both convert; null throws.
            0 -> (target as ForwardLongToViewModel)((value as Number).toLong())
            else -> {
                val uris = value as List<Uri>
                val viewModel = target as RateAndCommentViewModel
                // Launched in viewModelScope, so the update runs after invoke returns and is
                // cancelled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    MediaSelectedUpdate(
                        viewModel,
                        uris
                    )(this)
                }
            }
        }
    }
}
