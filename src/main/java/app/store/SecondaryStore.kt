package app.store

import x0.d_2

object SecondaryStore {
    /**
     * Null until some caller assigns it, so readers must handle null. It is a shared global with
     * no locking.
     */
    var store: d_2? = null
}
