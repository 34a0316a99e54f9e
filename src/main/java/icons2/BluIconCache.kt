package icons2

import androidx.compose.ui.graphics.vector.ImageVector

// The instalment gateway's logo in the payment form, built once on first use and kept here.
var bluIconCache: ImageVector? = null
