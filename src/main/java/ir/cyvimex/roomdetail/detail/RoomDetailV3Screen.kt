/*
 * Draws the room page from the view model's state flow. A when over the loaded page picks one of
 * three views: the page's content, an error column whose retry button calls load, or a spinner.
 * The content is one scrolling column that reads the room through the derived properties on
 * RoomDetail (name, guest counts, check-in and check-out times, prices) and the raw roomInfo
 * fields. Times are shown as two-digit hour and minute.
 */
package ir.cyvimex.roomdetail.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.result.Result2
import app.theme.AppTheme
import ir.cyvimex.app.R
import viewmodel.DetailViewModel

/**
 * Written (it stands nowhere): the third version's room page over [viewModel]'s loaded page: a
 * progress while it loads, the error with a retry that loads it again, else the room's name,
 * place, capacity, check-in and check-out, night price and description.
 */
@Composable
fun RoomDetailV3Screen(viewModel: DetailViewModel) {
    // Collects only while the lifecycle is at least started, so the screen redraws with each new
    // state while visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    AppTheme {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The else branch covers every other Result2 case, such as Empty before the first load
            // and Loading, so both show the spinner.
            when (val page = state.room) {
                is Result2.Ok -> RoomDetailV3Content(page.data)
                is Result2.Error -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // A null message gives an empty line, and the retry button still shows.
                    Text(page.errorMessage().orEmpty())
                    Button(onClick = { viewModel.load() }) { Text(stringResource(R.string.retry)) }
                }
                else -> CircularProgressIndicator()
            }
        }
    }
}

@Composable
private fun RoomDetailV3Content(room: app.model.pdp.RoomDetail) {
    val info = room.roomInfo
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(room.name, fontWeight = FontWeight.Bold)
        // City and then province, comma-joined; a missing one is dropped with its separator (city
        // "A" and no province give "A"), and both missing give an empty line.
        Text(listOfNotNull(info?.cityName, info?.provinceName).joinToString(", "))
        Text(stringResource(R.string.room_detail_v3_guests, room.guestsCount, room.maxGuestsCount))
        room.checkIn?.let { Text(stringResource(R.string.room_detail_v3_check_in, it.text())) }
        room.checkOut?.let { Text(stringResource(R.string.room_detail_v3_check_out, it.text())) }
        // The discounted price wins whenever the page has one; otherwise the base price shows,
        // which is 0 when the page names none.
        Text(stringResource(R.string.room_detail_v3_price, (room.discountedPrice ?: room.basePrice).toString()))
        Text(info?.descriptionTitle.orEmpty(), fontWeight = FontWeight.Bold)
        Text(info?.description.orEmpty())
    }
}

/**
 * Pads both parts to two digits, so hour 9 and minute 5 give "09:05".
 */
private fun app.common.result.TimeOfDay.text() = "%02d:%02d".format(hour, minute)
