/*
 * Shows an arrow icon button, with no content description, that navigates up from the given
 * booking fragment.
 */
package ir.cyvimex.booking

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun BackButtonContent(
    fragment: BookingFlowFragment
) {
    // Keyed on the fragment, so the same action survives recomposition and is rebuilt only when a
    // different fragment is passed.
    val navigateUp = remember(fragment) {
        NavigateUpAction(fragment)
    }

    IconButton(
        onClick = navigateUp
    ) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
