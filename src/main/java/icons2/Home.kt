package icons2

/**
 * Receiver of the home icon extension properties (Home.Support).
 */
object Home
