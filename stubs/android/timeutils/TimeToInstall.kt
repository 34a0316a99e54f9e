// Stand-in for the attribution SDK's `timeutils.TimeToInstall`, which no registry serves here: the
// time a pending install is given, as a value and its unit.
package timeutils

import java.util.concurrent.TimeUnit

data class TimeToInstall(val value: Long, val unit: TimeUnit)
