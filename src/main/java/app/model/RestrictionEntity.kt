/*
 * Pairs a ValueSpec of dates with the integer nightRestrict.
 */
package app.model

import app.common.result.ValueSpec
import java.util.Date

data class RestrictionEntity(
    val days: ValueSpec<Date>,
    val nightRestrict: Int
)
