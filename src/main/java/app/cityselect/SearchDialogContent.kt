/*
 * Top app bar titled with the selected text and a back button that runs the given callback; it is
 * elevated only while the search flag is true.
 */
package app.cityselect

import Q.t_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.ui.OtgTopAppBar

@Composable
fun SearchDialogContent(selected: String, visible: () -> Unit, search: State<Boolean>) {
    OtgTopAppBar(
        title = { LabelTextContent(selected) },
        navigationIcon = { BackIconContent(visible) },
        elevation = if (search.value) t_2.a else 0.dp
    )
}
