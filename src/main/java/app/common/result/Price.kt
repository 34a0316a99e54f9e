package app.common.result

/** A price in the app's currency unit (toman), as the booking preview's state and late-checkout info carry it. */
typealias Price = Long
