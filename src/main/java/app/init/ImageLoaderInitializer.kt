package app.init

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import timber.log.Timber

object ImageLoaderInitializer {
  /**
   * Starts the SMS retriever, so that the one-time code SMS reaches
   * ir.cyvimex.auth_v2.smsretrivier.OtpBroadcastReceiver.
   */
  fun initialize(context: Context) {
    val client = SmsRetriever.getClient(context)
    val task = client.startSmsRetriever()
    val onSuccess: (Void?) -> Unit = { result -> Timber.d("onSuccess: $result") }
    task.addOnSuccessListener(onSuccess)
    task.addOnFailureListener { }
    task.addOnCanceledListener { }
  }
}
