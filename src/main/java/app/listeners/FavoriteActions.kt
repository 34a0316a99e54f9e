package app.listeners

/**
 * Callbacks the favorites screen can trigger.
 */
interface FavoriteActions {
    fun removeFavorite(id: Long)
    fun clearAll()
    fun login()
    fun openSettings()
    fun refresh()
}
