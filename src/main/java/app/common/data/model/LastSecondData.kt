package app.common.data.model

import app.model.LastSecondEntity
import java.util.Date

/**
 * Written (it stands nowhere): the host's last-second discount as the list shows it: its percent
 * and hour ([lastSecond], null when there is none) and its first and last day.
 */
data class LastSecondData(
    @JvmField val lastSecond: LastSecondEntity.ActiveLastSecond?,
    @JvmField val startDate: Date?,
    @JvmField val endDate: Date?,
)
