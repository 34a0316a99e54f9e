package typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The style of a section's title on a form: the theme's subtitle1, bold.
 */
val Typography.sectionTitle: TextStyle
    get() = subtitle1.copy(fontWeight = FontWeight.Bold)
