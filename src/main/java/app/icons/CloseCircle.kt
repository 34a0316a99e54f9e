package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.ui.graphics.vector.ImageVector

/** The cross in a circle that a selected quick-filter chip shows (app/map FilterComponents). */
val CloseCircle: ImageVector get() = Icons.Filled.Cancel
