package app.picker

import app.common.result.Result
import app.common.result.ValueSpec
import java.util.Date

/**
 * Validation results for a booking check.
 */
data class Validation(
    /** Validation of the selected date range */
    val selectedDates: Result<ValueSpec.Range<Date>>,

    /** Validation of the person count */
    val personCount: Result<Int>,

    /** Validation of the extra person count */
    val extraPersonCount: Result<Int>
)
