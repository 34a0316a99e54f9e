package app.images

import androidx.compose.ui.graphics.vector.ImageVector
import icons2.LongArrowBackIcon

/** The app's fixed icons that screens ask for by name. */
object StaticImages {
    /** The back arrow of a top bar (its callers mirror it in right-to-left layouts). */
    fun arrowIcon(): ImageVector = LongArrowBackIcon.getLongArrowBackIcon
}
