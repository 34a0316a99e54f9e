/*
 * Lets callers register a listener for trim-memory signals and a listener that receives
 * Configuration values.
 */
package app.listeners2

import android.content.res.Configuration
import app.activity.DiException
import collections.Consumer

interface ConfigurationObserver {
    fun addTrimMemoryListener(listener: DiException)
    fun addConfigurationListener(listener: Consumer<Configuration>)
}
