/*
 * Hosts the late checkout form inside a column topped by a bar whose icon button calls
 * onCloseClick. The form is forced into left-to-right layout, and it receives the same close
 * callback along with the Android context read here. Both Result2 states and onConfirm are passed
 * through to LateCheckoutContent unchanged.
 */
package app.calendar2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.common.result.Amount
import app.common.result.Result2
import app.model.LateCheckoutConfigEntity
import app.model.LateCheckoutPricesEntity
import app.ui.dialog.ComposableSingletons
import app.ui2.TopBarWithPadding

@Composable
fun LateCheckoutDialog(
    modifier: Modifier,
    lateCheckoutConfig: Result2<LateCheckoutConfigEntity>,
    lateCheckoutPrices: Result2<LateCheckoutPricesEntity>,
    onConfirm: (Amount, Amount, Int) -> Unit,
    onCloseClick: () -> Unit,
) {
    // The context is read once at this level and handed down as a parameter, because
    // LateCheckoutContent does not read it itself.
    val context = LocalContext.current

    // Only the bottom edge gets padding. The caller's modifier sets the rest of the size and
    // placement.
    Column(
        modifier = modifier
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopBarWithPadding(
            modifier = Modifier.fillMaxWidth(),
        ) { IconButton(onClick = { onCloseClick() }, content = ComposableSingletons.iconContent) }

        // Left-to-right is fixed for the form regardless of the device locale. LateCheckoutContent
        // then switches its actions row back to right-to-left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            LateCheckoutContent(
                lateCheckoutPrices = lateCheckoutPrices,
                lateCheckoutConfig = lateCheckoutConfig,
                context = context,
                onConfirm = onConfirm,
                onCloseClick = onCloseClick
            )
        }
    }
}
