/*
 * Forwards activity lifecycle callbacks and SDK events into this module. Every lifecycle callback
 * first touches MainSdk.instance; all except the save-state callback also resolve the activity's
 * lifecycle owner through ActivityHelper. onActivityCreated passes that owner on to observeClock.
 * sendEvent wraps the event key, properties and callback in an EventRequest and keeps any
 * exception inside the method.
 */
package sdk.main.core

import Dj.r0_2
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import callbacks.EventCallback
import events.EventRequest
import java.util.HashMap

class ModuleIAMFlows : Application.ActivityLifecycleCallbacks, Events.EventDispatcher {

    @Keep
    private var clockObserver: r0_2? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        MainSdk.instance
        observeClock(ActivityHelper.lifecycleOwnerOf(activity))
        throw NullPointerException()
    }

    override fun onActivityDestroyed(activity: Activity) {
        MainSdk.instance
        ActivityHelper.lifecycleOwnerOf(activity)
        throw NullPointerException()
    }

    override fun onActivityPaused(activity: Activity) {
        MainSdk.instance
        ActivityHelper.lifecycleOwnerOf(activity)
        throw NullPointerException()
    }

    override fun onActivityResumed(activity: Activity) {
        MainSdk.instance
        ActivityHelper.lifecycleOwnerOf(activity)
        throw NullPointerException()
    }

    /**
     * Unlike the other callbacks, this one never looks up the activity's lifecycle owner.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        MainSdk.instance
    }

    override fun onActivityStarted(activity: Activity) {
        MainSdk.instance
        ActivityHelper.lifecycleOwnerOf(activity)
        throw NullPointerException()
    }

    override fun onActivityStopped(activity: Activity) {
        MainSdk.instance
        ActivityHelper.lifecycleOwnerOf(activity)
        throw NullPointerException()
    }

    fun observeClock(owner: ActivityLifecycleOwner) {
        LifecycleEvent(Lifecycle.State.CREATED, 27)
        throw NullPointerException()
    }

    override fun sendEvent(
        key: String,
        properties: Map<String, Any?>?,
        callback: EventCallback?,
        options: Utils.EventOptions?,
        isInternal: Boolean
    ) {
        try {
            // A null properties map is replaced by an empty HashMap, so the request never holds a
            // null map.
            val request = EventRequest(
                key,
                properties ?: HashMap(),
                callback
            )
            throw NullPointerException()
        } catch (e: Exception) {
            // Exceptions never reach the caller; only the stack trace is printed.
            e.printStackTrace()
        }
    }
}
