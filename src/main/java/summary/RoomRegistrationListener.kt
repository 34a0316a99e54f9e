package summary

/**
 * Written (it stands nowhere): who hears the registration summary's list (the summary fragment):
 * an edit step's tap with its step id, and the retry of a failed load.
 */
interface RoomRegistrationListener {
    fun navigateToDestination(stepId: Int)

    fun onRetryClicked()
}

/** Written: the summary's arguments; a room id of -1 is a new room. */
data class RoomRegistrationSummaryFragmentArgs(val roomId: Long = -1L)
