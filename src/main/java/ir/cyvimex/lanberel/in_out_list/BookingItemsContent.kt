/*
 * Renders one ListingItem per booking entity and turns each row's click into a deep-link
 * navigation. Every row shows the same date, the targetDate from the fragment's nav arg. The click
 * handler reads the fragment's NavController and context only when tapped, so the fragment must
 * still be attached at that moment.
 */
package ir.cyvimex.lanberel.in_out_list

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import navigation2.NavigationHelper
import app.inoutlist.ui.ListingItem
import app.model.HostingRoomInOutEntity as HostingRoomInOut

@Composable
internal fun BookingItemsContent(
    items: List<HostingRoomInOut>,
    fragment: InOutListFragment,
) {
    // Rows follow list order, and an empty list emits no rows.
    items.forEach {
        // The URI fills two placeholders in the template: bookingId gets the entity's type.eventId
        // and showRejections gets the text "false". For example, eventId 42 puts "42" where
        // bookingId stood.
        ListingItem(
            listing = it,
            date = fragment.navArgsLazy.arg.targetDate,
            onClick = {
                val navController = fragment.findNavController()
                // Deep-link template for the booking detail screen
                val template = fragment.requireContext().getString(2131886728)
                NavigationHelper.navigate(
                    navController,
                    Uri.parse(
                        NavigationHelper.replaceUrlArg(
                            NavigationHelper.replaceUrlArg(template, "bookingId", it.type.eventId.toString()),
                            "showRejections",
                            false.toString(),
                        )
                    ),
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}
