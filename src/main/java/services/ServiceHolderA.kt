package services

import x0.d_2

/**
 * Holds a d_2 that stays null until assigned, so every reader must handle null.
 */
object ServiceHolderA {
    var service: d_2? = null
}
