package startup

import alert.AlertDismissable
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.net.toUri
import ir.cyvimex.domain.entity.UpdateEntity
import ir.cyvimex.splash.SplashFragment
import timber.log.Timber

/** The update dialog's "update now": opens the update's first link (the store or download page). */
class UpdateNowAction(
    private val fragment: SplashFragment,
    private val update: UpdateEntity,
) : (AlertDismissable) -> Unit {
    override fun invoke(dialog: AlertDismissable) {
        val link = update.links.firstOrNull() ?: return
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, link.toUri()))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
