package ir.cyvimex

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import ir.cyvimex.auth_v2.smsretrivier.OtpBroadcastReceiver
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ir.cyvimex.authentication.smsretrivier.OtpBroadcastReceiver as LegacyOtpReceiver

/**
 * The SMS Retriever's broadcast as Play services sends it, read by the receivers that hand the
 * code to the OTP screens.
 */
@RunWith(AndroidJUnit4::class)
class OtpReceiverTest {
    private fun smsRetrieved(status: Int, message: String?) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)

    private fun received(intent: Intent, wait: Long = 3000): String? = runBlocking {
        val code = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeoutOrNull(wait) { OtpBroadcastReceiver.otpSharedFlow.first() }
        }
        // Sent as Play services sends it: Android hands it to the receiver that the manifest declares.
        ApplicationProvider.getApplicationContext<android.content.Context>().sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        code.await()
    }

    @Test
    fun theFirstSixDigitsOfTheSmsReachTheOtpScreen() {
        assertEquals("123456", received(smsRetrieved(CommonStatusCodes.SUCCESS, "<#> Code: 1234567 Cyvimex")))
        // An SMS without a code still hands on an empty one.
        assertEquals("", received(smsRetrieved(CommonStatusCodes.SUCCESS, "no code here 12345")))
        // A timed-out retriever or a broadcast without a status hands on nothing.
        assertNull(received(smsRetrieved(CommonStatusCodes.TIMEOUT, "123456"), wait = 500))
        assertNull(received(Intent(SmsRetriever.SMS_RETRIEVED_ACTION), wait = 500))
    }

    @Test
    fun theLegacyReceiverGivesTheSameCodeToItsCollectors() = runBlocking {
        val code = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeoutOrNull(3000) { LegacyOtpReceiver.otpFlowReader.first() }
        }
        LegacyOtpReceiver().onReceive(
            ApplicationProvider.getApplicationContext(),
            smsRetrieved(CommonStatusCodes.SUCCESS, "Your code is 654321")
        )
        assertEquals("654321", code.await())
    }
}
