package app.hash

/**
 * Created with a kind (0 where AppComponentImpl passes one); the holder keeps it as given.
 */
class PrefsLazy @JvmOverloads constructor(val kind: Int = 0)
