/*
 * Holds cancellation terms as plain data: cancel rules with optional typed items, peak-day rules
 * with their own items, and host penalty conditions as HTML strings.
 */
package cancellation

data class CancellationRules(
    val cancellationRules: ArrayList<CancelRule>,
    val peakDaysRules: ArrayList<PeakRule>,
    val hostCancellationPenaltyConditionsHtml: ArrayList<String>,
) {
    data class CancelRule(
        val id: Long,
        val title: String,
        val type: String,
        val items: ArrayList<CancelType>?,
    ) {
        /**
         * Every field defaults to null, so an item can be built with no arguments.
         */
        data class CancelType(
            val title: String? = null,
            val description: String? = null,
            val typeDuration: String? = null,
        )
    }

    data class PeakRule(
        val title: String?,
        val items: ArrayList<Rule>?,
    ) {
        data class Rule(
            val title: String? = null,
            val description: String? = null,
            val typeDuration: String? = null,
        )
    }
}
