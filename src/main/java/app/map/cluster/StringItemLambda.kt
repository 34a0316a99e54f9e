/*
 * Shows one agency row with name, address and phone. Tapping it reports the agency's phone number
 * through an action remembered per callback and agency.
 */
package app.map.cluster

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model.Agencies

@Composable
internal fun StringItemLambda(
    item: Agencies.Agency,
    onValueChange: (String) -> Unit,
) {
    val name = item.name
    val onClick = remember(onValueChange, item) { StringItemClickAction(onValueChange, item) }
    LocationInfoRow(
        name = name,
        address = item.address,
        phoneNumber = item.phoneNumber,
        onClick = onClick
    )
}
