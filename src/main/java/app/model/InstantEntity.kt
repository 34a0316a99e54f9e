/*
 * Immutable instant-booking setting: its days, held as ValueSpec.Discrete<Date>, plus an active
 * flag.
 */
package app.model

import app.common.result.ValueSpec
import java.util.Date

data class InstantEntity(
    val days: ValueSpec.Discrete<Date>,
    val isActive: Boolean
)
