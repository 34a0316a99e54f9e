package money

/**
 * An amount of money: the app's unsigned 32-bit number (Price(100_000), compared and printed as
 * unsigned).
 */
typealias Price = app.common.result.UInt
