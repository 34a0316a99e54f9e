// Stand-in for the attribution SDK's install-referrer receiver (not served here). It only keeps
// the last referrer that it was handed in memory.
package ir.dorravo.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MetrixReferrerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        referrer = intent?.getStringExtra("referrer")
    }

    companion object {
        @Volatile
        var referrer: String? = null
            private set
    }
}
