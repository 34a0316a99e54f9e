package ir.cyvimex.data.model

import app.model.LastSecondEntity
import java.util.Date

/**
 * Written (it stands nowhere): what the adjust-last-second screen shows of the host's room
 * [roomId] for the coming days: its last-second discount ([activation], null when none), that
 * discount's first and last day, and the days that may take one with their prices.
 */
data class LastSecondInfo(
    @JvmField val roomId: Long,
    @JvmField val activation: LastSecondEntity.ActiveLastSecond?,
    @JvmField val startDate: Date?,
    @JvmField val endDate: Date?,
    @JvmField val days: List<Date>,
    @JvmField val prices: List<Double>,
)
