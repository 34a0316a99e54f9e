/*
 * Turns lifecycle start and stop events into a Boolean foreground signal. Once this observer is
 * added to a Lifecycle, ON_START pushes true and ON_STOP pushes false into foregroundSubject, and
 * foregroundStream passes those values on unchanged. foregroundChanges passes on values from
 * foregroundSource and delivers them on ThreadSchedulers.shared.
 */
package ir.dorravo.notification

import reactive.BehaviorSubject
import operators.HiddenObservable
import operators.MappedObservable
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import scheduling.ThreadSchedulers

internal class NotificationLifecycle(
    context: Context
) : LifecycleObserver {
    val startedState = BehaviorSubject.create<Boolean>()

    val stoppedState = BehaviorSubject.create<Boolean>()

    val foregroundSubject = BehaviorSubject<Boolean>()

    val foregroundSource = BehaviorSubject<Boolean>()

    val pendingState = BehaviorSubject.create<Boolean>()

    /**
     * Identity map, so subscribers see exactly the true and false values the two lifecycle
     * callbacks push.
     */
    val foregroundStream = MappedObservable(HiddenObservable(foregroundSubject)) { it }

    val foregroundChanges = MappedObservable(foregroundSource.observeOn(ThreadSchedulers.shared)) { it }

    @OnLifecycleEvent((Lifecycle.Event.ON_START))
    fun moveToForeground() {
        foregroundSubject.onNext(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun moveToBackground() {
        foregroundSubject.onNext(false)
    }

    init {
        val activityCount = MappedObservable(HiddenObservable(foregroundSubject)) {
            0
        }
    }
}
