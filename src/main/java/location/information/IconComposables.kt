/*
 * Holds two shared composable lambdas that draw the start icon and the end icon as images with no
 * accessibility description.
 */
package location.information

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import appicons.EndIcon
import appicons.StartIcon

object IconComposables {
    /**
     * Because each lambda is stored once in the object, callers get the same instance every time.
     */
    val iconLambda: @Composable () -> Unit =
        { IconContentA() }
    val secondIconLambda: @Composable () -> Unit =
        { IconContentB() }

    private object IconContentA {
        @Composable
        operator fun invoke() {
            Image(
                StartIcon.getIcon(),
                contentDescription = null,
            )
        }
    }
    private object IconContentB {
        @Composable
        operator fun invoke() {
            Image(
                EndIcon.getIcon(),
                contentDescription = null,
            )
        }
    }
}
