/*
 * Wraps a single SearchApi supplied by the caller as its read-only dependency.
 */
package app.holders2

import search.api.SearchApi

class RoomHolder(val dependency: SearchApi)
