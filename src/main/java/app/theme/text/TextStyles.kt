package app.theme.text

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The style of body rows (the summary's labels and amounts). */
val Typography.bodyStyle: TextStyle
    get() = bodyMedium

/** The style of small notes beside an amount (its currency). */
val Typography.captionStyle: TextStyle
    get() = labelSmall
