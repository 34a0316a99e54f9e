/*
 * Draws a back-arrow icon that calls onBack when tapped and gives accessibility services no
 * content description.
 */
package app.cityDistrict

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

// Back button icon used as the top bar's navigation icon
@Composable
fun BackButton(onBack: () -> Unit) {
    // Padding comes before clickable, so the 16dp margin sits outside the tap area and only the
    // icon itself responds.
    val modifier = Modifier.padding(16.dp).clickable { onBack() }
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null,
        modifier = modifier
    )
}
