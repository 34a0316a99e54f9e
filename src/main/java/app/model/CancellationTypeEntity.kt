package app.model

/**
 * The room's cancellation rule, as the API names it under "cancelRuleType". title is the label
 * that the booking screens show for it.
 */
enum class CancellationTypeEntity(val title: String) {
    Easy("Easy"),
    Medium("Medium"),
    Strong("Strong"),
    SpacialDays("Special days"),
    Nowruz("Nowruz"),
}
