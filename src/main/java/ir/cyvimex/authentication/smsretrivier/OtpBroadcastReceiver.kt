package ir.cyvimex.authentication.smsretrivier

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * The system creates a new receiver for each broadcast, so the code is passed on through a shared
 * static flow rather than held in the instance.
 */
class OtpBroadcastReceiver : BroadcastReceiver() {

    companion object {
        /**
         * With no replay or buffer, a code emitted while nothing is collecting is dropped.
         */
        private val otpFlow = MutableSharedFlow<String>()
        val otpFlowReader = otpFlow.asSharedFlow()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Extract the extras from the intent object
        val extras = intent?.extras ?: return

        // Retrieve the `Status` object from the bundle
        val status =
            extras[SmsRetriever.EXTRA_STATUS] as? Status ?: return

        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // Retrieve the SMS message and extract the six-digit code from it
                val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String?
                Timber.d("message received")
                val otp =
                    (message ?: "").let {
                        // The first run of six consecutive digits wins, so "1234567" yields
                        // "123456"; with no such run the empty string is emitted.
                        Regex("(\\d{6})").find(it)?.value?.trim() ?: ""
                    }
                Timber.d("parsed otp")
                GlobalScope.launch {
                    // Give up delivering the code if it is not collected within a second
                    withTimeout(1000L) {
                        otpFlow.emit(otp)
                    }
                }
            }
            CommonStatusCodes.TIMEOUT -> {
                // Log the timeout
                Timber.d("sms retriever time out")
            }
            else -> {
                Timber.i("code received with status: ${CommonStatusCodes.getStatusCodeString(status.statusCode)}")
            }
        }
    }
}
