package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons that the sheets name by role: the close (dismiss) cross of a sheet's top bar. */
object IconResources {
    fun dismissIcon(): ImageVector = Icons.Filled.Close
}
