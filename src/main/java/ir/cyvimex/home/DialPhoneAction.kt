package ir.cyvimex.home

import Y.o0_2
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.booking.ui2.HomeScreenState
import timber.log.Timber

internal class DialPhoneAction(
    private val fragment: HomeFragment,
    private val state: o0_2<HomeScreenState>
) : () -> Unit {
    override fun invoke() {
        val phone = state.value.supportContactNumber
        if (phone != null) {
            val context = fragment.requireContext()
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel", phone, null)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Timber.a.j(e)
            }
        }
    }
}
