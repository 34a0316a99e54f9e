/*
 * Keeps two composable lambdas as single shared instances so the same lambda object is reused
 * instead of being rebuilt. The plain lambda draws a fixed prefix text in the theme's prefix
 * colour. The other runs inside an AnimatedVisibilityScope and draws the emergency contact number
 * label in the caption style with label colouring.
 */
package app.bankmenu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.AppText
import app.theme.LocalAppColors
import app.theme.LocalTypography

object ComposableLambdaHolder {
    /**
     * Reading either property starts the nested object that builds the lambda, and each later read
     * returns that same instance.
     */
    val contentLambda = LabelContent.instance
    val animatedContentLambda = AnimatedLabelContent.instance

    object LabelContent {
        val instance: @Composable () -> Unit = {
            AppText(
                "IR",
                color = LocalAppColors.current.prefixTextColor()
            )
        }
    }

    object AnimatedLabelContent {
        /**
         * The body ignores the scope receiver; the type only lets the lambda be passed where
         * animated-visibility content is expected.
         */
        val instance: @Composable AnimatedVisibilityScope.() -> Unit = {
            val modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
            val c = stringResource(R.string.emergency_contact_number_label)
            val t = LocalTypography.current.captionXs
            AppText(
                text = c,
                modifier = modifier,
                color = LocalAppColors.current.labelTextColor(),
                style = t
            )
        }
    }
}
