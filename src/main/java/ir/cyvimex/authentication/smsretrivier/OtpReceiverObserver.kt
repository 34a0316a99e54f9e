package ir.cyvimex.authentication.smsretrivier

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Written (nothing registered the flow's [OtpBroadcastReceiver]): while the sign-in flow's host
 * lives, the receiver takes the SMS retriever's messages, so its codes reach the code steps.
 */
class OtpReceiverObserver(private val fragment: Fragment) : DefaultLifecycleObserver {
    private var receiver: OtpBroadcastReceiver? = null

    override fun onCreate(owner: LifecycleOwner) {
        val newReceiver = OtpBroadcastReceiver()
        ContextCompat.registerReceiver(
            fragment.requireContext(), newReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED,
        )
        receiver = newReceiver
    }

    override fun onDestroy(owner: LifecycleOwner) {
        receiver?.let { fragment.context?.unregisterReceiver(it) }
        receiver = null
    }
}
