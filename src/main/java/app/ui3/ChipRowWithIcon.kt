/*
 * Composable favorite toggle button that sits 8dp from the parent's end and is centered vertically
 * on the trailing reference. The selected flag picks either the filled icon with the accent tint
 * or the outlined icon. The button holds no state of its own, so the icon changes only when the
 * caller passes a new selected value.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.LocalAppColors
import icons2.FavoriteBorderIcon
import icons2.FavoriteIcon
import androidx.compose.ui.graphics.Color

@Composable
fun ChipRowWithIcon(selected: Boolean,onClick: () -> Unit, scope: ConstraintLayoutScope,leadingRef: ConstrainedLayoutReference,trailingRef:ConstrainedLayoutReference) {

    val modifier = scope.run {

        // Tying the top and bottom to the same reference lines this button up with it, whatever
        // its height.
        Modifier.constrainAs(leadingRef) {
          top.linkTo(trailingRef.top)
           end.linkTo(parent.end, margin = 8.dp)
            bottom.linkTo(trailingRef.bottom)
        }
    }


    // This lambda is built on each recomposition from the current selected value.
    val contentLambda: @Composable () -> Unit ={

        Icon(
            modifier = Modifier.padding(24.dp),
            imageVector = if (selected) FavoriteIcon.favorite else FavoriteBorderIcon.favoriteBorder,
            contentDescription = null,
            tint = if (selected) LocalAppColors.current.accent else Color.Unspecified
        )

    }

    IconButton(onClick = onClick, modifier = modifier, content = contentLambda)
}
