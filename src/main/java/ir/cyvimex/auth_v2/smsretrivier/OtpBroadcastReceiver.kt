/*
 * Receives SMS Retriever broadcasts, pulls a six-digit code from a successful message and passes
 * it to whoever collects otpSharedFlow; timeouts and other statuses are only logged.
 */
package ir.cyvimex.auth_v2.smsretrivier

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

internal class OtpBroadcastReceiver : BroadcastReceiver() {
    @Suppress("DEPRECATION")
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.extras?.run {
            val status = get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    Timber.d("message received: $message")
                    val otp = message
                        .orEmpty()
                        .run {
                            // Takes the first six consecutive digits anywhere, with no word
                            // boundaries: "code 1234567" yields "123456". A message without six
                            // digits yields an empty string, which is still sent.
                            Regex("(\\d{6})")
                                .find(this)
                                ?.value
                                ?.trim()
                                .orEmpty()
                        }
                    Timber.d("parsed otp: $otp")
                    // The send runs in GlobalScope because onReceive cannot suspend, so it is not
                    // tied to this receiver's lifetime.
                    GlobalScope.launch {
                        // The channel has no buffer, so give a collector up to a second to take the code
                        withTimeoutOrNull(1000L) { otpFlow.send(otp) }
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    Timber.d("sms retriever time out")
                }
                else -> {
                    val code = CommonStatusCodes.getStatusCodeString(status.statusCode)
                    Timber.w("code received with status: $code")
                }
            }
        }
    }

    companion object {
        /**
         * The channel lives in the companion, so all receiver instances feed the same stream.
         */
        private val otpFlow: Channel<String> = Channel()
        /**
         * receiveAsFlow gives each code to only one collector; several collectors compete rather
         * than each getting a copy.
         */
        val otpSharedFlow = otpFlow.receiveAsFlow()
    }
}
