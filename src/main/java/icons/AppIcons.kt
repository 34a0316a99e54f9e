package icons

/**
 * Receiver of the app's icon extension properties (AppIcons.Group, AppIcons.Image ...).
 */
object AppIcons
