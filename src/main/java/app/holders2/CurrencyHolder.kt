/*
 * Holds one BookingRepository passed in, readable but not reassignable through dependency.
 */
package app.holders2

import app.repository2.BookingRepository

class CurrencyHolder(val dependency: BookingRepository)
