package icons2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.ui.graphics.vector.ImageVector

/** The dashboard's booking statistics icons, built once by their first reader and kept here. */
object TotalIncomeIconCache {
    @JvmField var vector: ImageVector? = null
}

object BookingCountIconCache {
    @JvmField var vector: ImageVector? = null
}

object AcceptedBookingsIconCache {
    @JvmField var vector: ImageVector? = null
}

object RejectedBookingsIconCache {
    @JvmField var vector: ImageVector? = null
}

object ActiveRoomsIconCache {
    @JvmField var vector: ImageVector? = null
}

/** The dashboard's "waiting for approval" icon. */
object WaitingForApprovalIcon {
    fun getWaitingForApprovalIcon(): ImageVector = Icons.Filled.HourglassEmpty
}
