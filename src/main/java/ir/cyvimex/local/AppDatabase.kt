package ir.cyvimex.local

import G2.n_2
import app.api.ReservationSource

abstract class AppDatabase : n_2() {
    /**
     * Subclasses supply the implementation of this single reservation data accessor.
     */
    abstract fun roomDao(): ReservationSource
}
