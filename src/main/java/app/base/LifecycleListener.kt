/*
 * Callbacks for an ActivityNode, which may be null, being added or removed.
 */
package app.base

import app.activity.ActivityNode

interface LifecycleListener {
    fun onAdded(node: ActivityNode?)
    fun onRemoved(node: ActivityNode?)
}
