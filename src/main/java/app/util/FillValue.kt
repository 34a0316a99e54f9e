package app.util

/**
 * Written (it stands nowhere): the in/out list's Dagger switching provider, its [index] and the
 * provider of the app component's pieces that InOutListFactory reads the repository from.
 */
class FillValue(@JvmField val index: Int, @JvmField val serviceProvider: Any)
