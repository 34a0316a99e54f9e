/*
 * Keeps the ListingRepository2 it is built with in a public val named dependency.
 */
package app.holders2

import app.repository2.ListingRepository2

class SearchHolder(val dependency: ListingRepository2)
