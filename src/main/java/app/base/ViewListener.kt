/*
 * Callbacks that receive an ActivityState on start and on stop.
 */
package app.base

import app.activity.ActivityState

interface ViewListener {

    fun onStarted(state: ActivityState)

    fun onStopped(state: ActivityState)

}
