// Stand-in for the attribution SDK's FCM token store and sender (`FcmTokenStore`, `FcmTokenSender`),
// which no registry serves here: the token is Firebase Messaging's (kept once fetched); with the SDK's
// server out of reach, the sender keeps the token and its registration source that it was given.
package fcm

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import core.MetrixStorage

/** The values that a `subscribe` computes, each handed through the `map`s before it. */
class TokenStream<T>(private val values: () -> List<T>) {
    fun <R> map(transform: (T) -> R) = TokenStream { values().map(transform) }

    fun subscribe(): List<T> = values()
}

class FcmTokenStore(private val storage: MetrixStorage) {
    fun fetchToken() = TokenStream {
        listOf(storage.getString("fcm_token") ?: Tasks.await(FirebaseMessaging.getInstance().token).also {
            storage.putString("fcm_token", it)
        })
    }
}

class FcmTokenSender(private val storage: MetrixStorage) {
    fun postToken(token: String, registrationSource: String) {
        storage.putString("fcm_token_sent", token)
        storage.putString("fcm_token_source", registrationSource)
    }
}
