/*
 * Collects the view model's event flow and shows each event through ShowMessageJob. collectLatest
 * cancels the handling of an older event when a newer one arrives.
 */
package app.bankmenu

import android.content.Context
import kotlinx.coroutines.flow.collectLatest

internal class ObserveMessagesJob(
    private val fragment: HostProfileCompletionFragment, private val context: Context,
) {

    suspend fun run() {
        val vm = fragment.viewModel
        vm.eventFlow.collectLatest {
            ShowMessageJob(it, context, fragment).run()
        }
    }
}
