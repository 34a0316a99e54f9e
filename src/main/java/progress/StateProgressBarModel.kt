package progress

/**
 * What StateProgressBar draws: the step titles, the current step, and whether that step failed
 * (drawn in pink with cancelTitle) or still waits for an action.
 */
data class StateProgressBarModel @JvmOverloads constructor(
    val state: List<String>,
    val currentStatePosition: Int,
    val isCanceled: Boolean = false,
    val cancelTitle: String = "",
    val isActionAllowed: Boolean = true,
)
