/*
 * Draws a face icon for a ChoiceOption, chosen by its ordinal, tinted with the given color and
 * sized by the caller's modifier. The icon has no content description, so accessibility services
 * treat it as decorative.
 */
package app.config2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import icons2.FacePokerNeutralIcon
import icons2.FaceSmileJoyfulIcon
import icons2.FaceUpsetIcon

object OptionIcon {
    // One face icon per option; any further option draws nothing.
    @JvmStatic
    @Composable
    fun drawOption(
        modifier: Modifier,
        option: ChoiceOption,
        color: Color,
    ) {
        // The choice goes by ordinal, not name, so reordering the ChoiceOption constants changes
        // which face each option shows.
        when (option.ordinal) {
            0 ->
                Icon(
                    imageVector = FaceUpsetIcon.faceUpset,
                    contentDescription = null,
                    modifier = modifier,
                    tint = color,
                )
            1 ->
                Icon(
                    imageVector = FacePokerNeutralIcon.FacePokerNeutralIcon,
                    contentDescription = null,
                    modifier = modifier,
                    tint = color,
                )
            2 ->
                Icon(
                    imageVector = FaceSmileJoyfulIcon.faceSmileJoyful,
                    contentDescription = null,
                    modifier = modifier,
                    tint = color,
                )
            else -> {}
        }
    }
}
