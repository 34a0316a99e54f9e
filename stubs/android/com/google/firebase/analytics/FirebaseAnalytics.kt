// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics is not served here).
// It sends nothing anywhere: it keeps the collection switch, the user properties and the events
// logged in memory.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.app

class FirebaseAnalytics private constructor(private val context: Context) {
    var collectionEnabled = false
        private set
    val userProperties = mutableMapOf<String, String?>()
    val events = mutableListOf<Pair<String, Bundle?>>()
    var userId: String? = null
        private set

    val appInstanceId: Task<String>
        get() = Tasks.forResult(context.packageName)

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) events += name to params
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) {
                instance ?: FirebaseAnalytics(context.applicationContext).also { instance = it }
            }
    }
}

/** As the library's Firebase.analytics: the instance of the default FirebaseApp's context. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
