package app.roomlist

import androidx.compose.material.SnackbarDuration

interface SnackbarData<Param> {
    /**
     * The message value to be displayed.
     */
    val value: Param
    /**
     * Optional text next to the value; showSnackbarShort always leaves it null.
     */
    val message: String?
    /**
     * Duration to keep this snackbar on the screen.
     */
    val duration: SnackbarDuration

    /**
     * Dismiss this snackbar with [androidx.compose.material.SnackbarResult.Dismissed].
     */
    fun dismiss()
}
