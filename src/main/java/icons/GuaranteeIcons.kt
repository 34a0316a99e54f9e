package icons

import androidx.compose.ui.graphics.vector.ImageVector

// The room guarantee screen's icons (app/guarantee/GuaranteeScreen), each built on first use and kept.
var cachedShieldGuarantee: ImageVector? = null
var cachedNotDeliveryGuarantee: ImageVector? = null
var cachedNotMatchGuarantee: ImageVector? = null
var cachedNotCleanGuarantee: ImageVector? = null
