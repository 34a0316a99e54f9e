package app.cityDistrict

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

// Search clear button, enabled only while the search text is not blank
@Composable
fun SearchClearButton(searchValue: String, onSearchChange: (String) -> Unit) {
    // Taps send an empty string. Whitespace-only text counts as blank, so the button stays
    // disabled for it.
    IconButton(onClick = { onSearchChange("") }, enabled = searchValue.isNotBlank()) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}
