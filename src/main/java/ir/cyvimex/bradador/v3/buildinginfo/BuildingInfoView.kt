/*
 * Shows the building information step from the given state rather than by collecting the view
 * model. The size, lobby and wC options each get a row. A tap hands that row's fixed key to the
 * caller's picker callback, while save goes to the view model.
 */
package ir.cyvimex.bradador.v3.buildinginfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import buildinginfodata.BuildingInfoState
import buildinginfodata.BuildingInfoViewModel
import buildinginfodata.titleId
import hostroom.HostRoomInfo
import ir.cyvimex.app.R

/**
 * Written (it stands nowhere): the building information step's page: a row for each key with its
 * chosen option (a tap opens the fragment's picker), and save.
 */
@Composable
fun BuildingInfoView(
    modifier: Modifier,
    state: BuildingInfoState,
    showKeyedPicker: (Long) -> Unit,
    viewModel: BuildingInfoViewModel = viewModel(),
) {
    // While the info holds no data, an empty HostRoomInfo is used, so the rows still draw.
    val info = state.info.dataOrNull() ?: HostRoomInfo()
    Column(modifier.padding(16.dp)) {
        Text(stringResource(R.string.act_building_info_title))
        // Each row's key is distinct, so the picker callback can tell which row was tapped.
        Row(R.string.act_building_info_size, info.size, 12000L, showKeyedPicker)
        Row(R.string.act_building_info_lobby, info.lobby, 12001L, showKeyedPicker)
        Row(R.string.act_building_info_wc, info.wC, 12002L, showKeyedPicker)
        Button(onClick = viewModel::onSave) { Text(stringResource(R.string.s31_f4_save_and_continue)) }
    }
}

@Composable
private fun Row(labelId: Int, option: HostRoomInfo.Option?, key: Long, showKeyedPicker: (Long) -> Unit) {
    // A null option prints a dash; otherwise the row shows the option's own title resource.
    val value = option?.let { stringResource(it.titleId) } ?: "-"
    Text("${stringResource(labelId)}: $value", Modifier.fillMaxWidth().clickable { showKeyedPicker(key) }.padding(vertical = 12.dp))
}
