package ir.cyvimex.bradador.v3.address

import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController

/**
 * Written (it stands nowhere): the address pickers' list: a tap hands the chosen item's result to
 * the address step's saved state under [key] and goes back to it.
 */
@Composable
fun <T> PickerList(items: List<T>, name: (T) -> String, key: String, result: (T) -> Parcelable) {
    val view = LocalView.current
    LazyColumn(Modifier.fillMaxSize()) {
        items(items) { item ->
            Text(
                name(item),
                Modifier.fillMaxWidth().clickable {
                    val navController = view.findNavController()
                    navController.previousBackStackEntry?.savedStateHandle?.set(key, result(item))
                    navController.popBackStack()
                }.padding(16.dp),
            )
        }
    }
}
