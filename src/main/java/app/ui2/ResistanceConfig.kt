/*
 * Value type of three floats, each defaulting to zero and compared by value.
 */
package app.ui2

data class ResistanceConfig(
    val basis: Float = 0f, val factorAtMin: Float = 0f, val factorAtMax: Float = 0f
)
