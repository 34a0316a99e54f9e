package app.model

import app.common.result.ValueSpec
import java.util.Date

/**
 * hasLanroLio is stored on its own, not derived from days.
 */
data class LateCheckoutEntity(
    val days: ValueSpec.Discrete<Date>,
    val hasLanroLio: Boolean,
)
