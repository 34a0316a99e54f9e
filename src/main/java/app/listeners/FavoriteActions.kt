/*
 * Declares six callbacks, only removeFavorite taking an argument, none with default bodies.
 */
package app.listeners

interface FavoriteActions {
    fun removeFavorite(id: Long)
    fun clearAll()
    fun retry()
    fun login()
    fun openSettings()
    fun refresh()
}
