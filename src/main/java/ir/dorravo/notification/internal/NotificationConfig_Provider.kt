/*
 * Creates a DepositViewModel on the first call, from a private SharedPreferences file named
 * notification_config_store and the Moshi from MetrixMoshi_Provider. Every later call returns that
 * same instance.
 */
package ir.dorravo.notification.internal

import android.content.Context
import config.DepositViewModel
import ir.dorravo.notification.di.Context_Provider
import ir.dorravo.notification.di.MetrixMoshi_Provider

internal object NotificationConfig_Provider {
    private lateinit var instance: DepositViewModel
    fun get(): DepositViewModel {
        if (!::instance.isInitialized) {
            instance = DepositViewModel(sharedPrefs = (Context_Provider.get()).getSharedPreferences("notification_config_store", Context.MODE_PRIVATE), moshi = MetrixMoshi_Provider.get())
        }
        return instance
    }
}
