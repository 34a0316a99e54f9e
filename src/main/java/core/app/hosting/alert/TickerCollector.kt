package core.app.hosting.alert

import android.widget.ProgressBar
import ir.cyvimex.app.R
import ir.cyvimex.hosting.alert.HostingAlertActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/** Counts the alert's time down: each tick of [ticker] (one a second) takes one step off the progress timer. */
class TickerCollector(
    private val activity: HostingAlertActivity,
    private val ticker: ReceiveChannel<Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (tick in ticker) {
            val timer = activity.requireViewById<ProgressBar>(R.id.progressTimer)
            timer.progress = (timer.progress - 1).coerceAtLeast(0)
        }
    }
}
