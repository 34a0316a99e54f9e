package ir.cyvimex.roomdetail.detail.component.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.pdp.RoomArea
import viewmodel.DetailViewModel

/*
 * Written (they stand nowhere): the bodies of the room page's bedroom and restroom sheets. Each
 * shows the loaded page's room name over the areas of its "RoomAreas" section (an area's name,
 * then its items' titles and descriptions); the bedroom sheet adds the room's bedroom count.
 */

@Composable
fun BedRoomDetailContent(viewModel: DetailViewModel) {
    val state by viewModel.state.collectAsState()
    val page = state.room.asOk()?.data
    RoomAreasColumn(state.title, page?.roomInfo?.bedRoomCount?.toString(), areasOf(viewModel))
}

@Composable
fun RestroomDetailContent(viewModel: DetailViewModel) {
    val state by viewModel.state.collectAsState()
    RoomAreasColumn(state.title, null, areasOf(viewModel))
}

private fun areasOf(viewModel: DetailViewModel): List<RoomArea> =
    viewModel.state.value.room.asOk()?.data?.pdpSections
        ?.find { it.sectionType == "RoomAreas" }?.roomAreas.orEmpty()

@Composable
private fun RoomAreasColumn(title: String, count: String?, areas: List<RoomArea>) {
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Text(title, fontWeight = FontWeight.Bold)
        if (count != null) Text(count)
        areas.sortedBy { it.order ?: 0 }.forEach { area ->
            Text(area.name.orEmpty(), fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 12.dp))
            area.roomAreaItems.orEmpty().forEach { item ->
                Text(listOfNotNull(item.title ?: item.name, item.description).joinToString(": "))
            }
        }
    }
}
