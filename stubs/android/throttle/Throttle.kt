// Stand-in for the bundled push SDK's `throttle` classes, which no registry serves here: a throttle
// of an interval between runs and a limit of parallel work.
package throttle

import androidx.work.WorkManager

class Interval(val millis: Long)

class Limiter(val permits: Int, val workManager: WorkManager)

class Throttle(val interval: Interval, val limiter: Limiter)
