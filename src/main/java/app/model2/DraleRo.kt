package app.model2

/**
 * Holds a facility name with separate walking and driving path descriptions.
 */
data class DraleRo(
    val name: String,
    val footPathDescription: String,
    val drivePathDescription: String
)
