package app.cityDistrict

import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.ui2.TopBarWithActions

// Top bar with a back button; elevated only while the state is true
@Composable
fun VisibleButtonBar(title: String, onClick: () -> Unit, visibleState: State<Boolean>) {
    // Reading visibleState.value here recomposes the bar whenever it changes; false gives 0dp
    // elevation.
    TopBarWithActions(
        title = { Text(text = title) },
        navigationIcon = { BackButton(onClick) },
        tonalElevation = if (visibleState.value) AppBarDefaults.TopAppBarElevation else 0.dp
    )
}
