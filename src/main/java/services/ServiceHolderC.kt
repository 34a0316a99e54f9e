package services

import x0.d_2

/**
 * Third independent holder; its service is null until set and must be null-checked.
 */
object ServiceHolderC {
    var service: d_2? = null
}
