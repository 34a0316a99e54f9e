package search.attributes

import java.util.ArrayList

/**
 * The primary constructor takes items before name and is private; callers reach it only through
 * the reordering constructor.
 */
data class RoomAttributes private constructor(val icon: String?, val items: ArrayList<*>?, val name: String?) {
    // Callers pass the name before the items.
    constructor(icon: String?, name: String?, items: ArrayList<*>?) : this(icon, items, name)
}
