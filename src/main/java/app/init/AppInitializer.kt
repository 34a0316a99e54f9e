package app.init

import android.app.Application
import timber.log.Timber

/**
 * What the application sets up first, before any component is built: the log tree through which
 * the app's Timber calls are written.
 */
object AppInitializer {
    fun init(application: Application) {
        // onCreate runs once a process; the check keeps a second call from doubling every line.
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
