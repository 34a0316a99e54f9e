package ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Written (they stand nowhere): the older room detail's text styles, from the theme's.

/** The room's title: the theme's h6, bold. */
val Typography.headline: TextStyle get() = h6.copy(fontWeight = FontWeight.Bold)

/** A section's text: the theme's body2. */
val Typography.bodyText: TextStyle get() = body2

/** A part's title inside a section: the theme's subtitle2. */
val Typography.subtitle: TextStyle get() = subtitle2
