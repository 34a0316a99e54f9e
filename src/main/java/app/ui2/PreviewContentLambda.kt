package app.ui2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import icons2.CrossIcon

/**
 * Supplies a composable lambda that shows the cross icon.
 */
object PreviewContentLambda {
    /**
     * The null content description keeps accessibility services from announcing the icon.
     */
    fun getInstance(): @Composable () -> Unit = {
        Icon(CrossIcon.CrossIcon, contentDescription = null)
    }
}
