package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The top bar's navigation (back) arrow; callers mirror it in right-to-left layouts.
 */
@Suppress("DEPRECATION")
val AppIcons.navigationIcon: ImageVector
    get() = Icons.Filled.ArrowBack
