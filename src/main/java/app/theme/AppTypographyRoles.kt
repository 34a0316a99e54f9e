package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * The typography local under the name the dictionary and feedback screens import; the same local
 * as ThemeDefaults'. The roles below are the styles those screens read.
 */
val LocalAppTypography get() = ThemeDefaults.LocalTypography

val Typography.title: TextStyle get() = headerMd
val Typography.subtitle: TextStyle get() = bodyMd
val Typography.selectedTabLabel: TextStyle get() = headerSm
val Typography.tabLabel: TextStyle get() = bodyMd
/** A home card's title (the blog post cards). */
val Typography.cardTitle: TextStyle get() = headerXs
/** The calendar's day number and its price under it. */
val Typography.body: TextStyle get() = bodyNr
val Typography.caption: TextStyle get() = captionSm
