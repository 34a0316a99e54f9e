/*
 * Exposes a reference to the id property of RoomEntity2 that can be used as a key function.
 */
package search.result

import app.model.RoomEntity2

internal val idProperty = RoomEntity2::id
