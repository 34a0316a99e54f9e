package services

import x0.d_2

/**
 * Separate holder with the same shape; null until something assigns a d_2.
 */
object ServiceHolderB {
    var service: d_2? = null
}
