package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The down arrow of expandable rows and drop-down fields. */
val ArrowDown: ImageVector
    get() = Icons.Filled.KeyboardArrowDown
