package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** The style of a booking detail's lines (dates, guests, codes): the theme's body2. */
val Typography.detailTextStyle: TextStyle
    get() = body2
