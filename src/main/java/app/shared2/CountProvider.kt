package app.shared2

/**
 * One entry of the app-scope set of resource ids (the navigation graphs that the guest and host
 * screens' tab hosts take, as `navGraphIds.map { it.getCount() }`).
 */
interface CountProvider {
    fun getCount(): Int
}
