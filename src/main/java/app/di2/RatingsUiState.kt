/*
 * Holds six integer scores for a rating, each defaulting to zero.
 */
package app.di2

data class RatingsUiState(
    val security: Int = 0,
    val howToHostAccept: Int =  0,
    val cleaning: Int =  0,
    val communicationWithHost: Int =  0,
    val overallValue: Int =  0,
    val accuracyOfInformation: Int = 0
)
