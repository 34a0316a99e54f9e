package app.listing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The texts of a room row ([ListingView]): the room's title, its place and its price per night
 * (a click on the price calls the view's onTotalNightPriceClick, a click elsewhere its onClick).
 */
@Composable
fun ListingScreen(view: ListingView) {
    val room = view.model
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { view.onClick?.onClick(view) }
            .padding(vertical = 8.dp)
    ) {
        Text(room.title)
        val place = listOfNotNull(room.cityTitle, room.provinceName).joinToString(", ")
        if (place.isNotEmpty()) Text(place)
        Text(
            room.price.toString(),
            Modifier.clickable { (view.onTotalNightPriceClick ?: view.onClick)?.onClick(view) }
        )
    }
}
