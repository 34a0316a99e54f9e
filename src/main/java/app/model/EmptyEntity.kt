package app.model

/**
 * Holds no state; both constructors produce an equivalent instance.
 */
class EmptyEntity() {
    // Secondary constructor; the argument is not used.
    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this()
}
