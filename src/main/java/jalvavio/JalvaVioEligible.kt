/*
 * Holds a description together with an eligibility flag, and equality compares both.
 */
package jalvavio

data class JalvaVioEligible(
    val description: String,
    val eligible: Boolean
)
