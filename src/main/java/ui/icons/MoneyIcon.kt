package ui.icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Written (its caller: app/card/screen/WalletContent, which builds the wallet card's money icon on
 * first use and keeps it here): the built icon, null until then.
 */
object MoneyIcon {
    var cachedIcon: ImageVector? = null
}
