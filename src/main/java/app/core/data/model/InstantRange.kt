package app.core.data.model

import java.util.Date

/**
 * Written (it stands nowhere): a run of a room's days that guests may book without the host's
 * approval, from [startDate] to [endDate]; [id] is its first day's time, [active] whether its last
 * day is still to come.
 */
data class InstantRange(
    @JvmField val id: Long,
    @JvmField val startDate: Date?,
    @JvmField val endDate: Date?,
    @JvmField val active: Boolean,
)
