package icons

import androidx.compose.ui.graphics.vector.ImageVector

// The store icons of the feedback sheet, each built once on first use and kept here.
var cachedBazaarIcon: ImageVector? = null
var cachedMyketIcon: ImageVector? = null
var cachedGooglePlayIcon: ImageVector? = null
