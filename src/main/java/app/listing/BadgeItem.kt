package app.listing

/** A room card's badge (a home room's `badgeCodes` entry): its icon's address, its label and its title. */
data class BadgeItem(
    val icon: String?,
    val label: String?,
    val title: String?,
)
