/*
 * Composable that draws the shared cross icon button and places it, through the caller's
 * ConstraintLayout scope, 10dp from the parent's top and start.
 */
package app.ui3

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Composable
fun ChipRow(onClick: () -> Unit,scope: ConstraintLayoutScope,leadingRef: ConstrainedLayoutReference,trailingRef: ConstrainedLayoutReference) {

    // constrainAs exists only inside ConstraintLayoutScope, so the modifier is built within
    // scope.run.
    val modifier = scope.run {

        Modifier.constrainAs(leadingRef) {
            top.linkTo(parent.top, margin = 10.dp)
            start.linkTo(parent.start, margin = 10.dp)
            // With the top tied to the parent, this bottom link centers the button vertically
            // between the parent's top and the trailing reference's bottom.
            bottom.linkTo(trailingRef.bottom)
        }
    }


    IconButton(onClick = onClick, modifier = modifier, content = CityFacilityPreviews.contentLambda)
}
