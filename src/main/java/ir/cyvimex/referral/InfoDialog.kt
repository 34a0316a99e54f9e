/*
 * Shows a bottom sheet that explains referral access for either rooms or bookings, chosen by the
 * navigation argument isRoom. Both bindings are built lazily from the inflated app bar and body
 * views. onPrepareView uses the same flag to pick the toolbar title and the body text. It then
 * wires the close icon and the single button to listeners that receive this dialog.
 */
package ir.cyvimex.referral

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.navArgs
import ir.cyvimex.widget.OtgButton
import app.roomlist.setAppBarSelected
import app.ui.ViewStubBottomSheetFragment
import delegate.viewBinding
import ir.cyvimex.referral.databinding.ReferralAppBarBinding
import ir.cyvimex.referral.databinding.ReferralInfoDialogBinding
import app.ui.listeners.FragmentActionListener
import app.ui.listeners.InfoDialogArgs
import app.ui.listeners.InfoDialogDismissListener
import app.mapper.MiscUtils

class InfoDialog : ViewStubBottomSheetFragment(R.layout.appbar_toolbar, R.layout.referral_info_dialog) {

    private val appBarBinding by viewBinding { ReferralAppBarBinding.bind(requireAppbarView()) }
    private val bodyBinding by viewBinding {
        // Looks up the body views and fails on the first missing one
        val view = requireBodyView()
        var id = 2131296404
        // Runs once. Each missing view breaks out with id still holding the ID that was not found,
        // so the throw below names that view.
        found@ do {
            val button = MiscUtils.findChildViewById(view, id) as OtgButton? ?: break@found
            id = 2131297248
            val textView = MiscUtils.findChildViewById(view, id) as AppCompatTextView? ?: break@found
            // The body root must be a LinearLayout; any other type throws ClassCastException
            // instead of the missing-view error.
            view as LinearLayout
            return@viewBinding ReferralInfoDialogBinding(button, textView)
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    /**
     * The delegate itself is kept, so the arguments are parsed on the first read of value and
     * reused for both isRoom checks.
     */
    private val argsDelegate = navArgs<InfoDialogArgs>()

    override fun shouldExpandOnShow(): Boolean {
        return false
    }

    override fun onPrepareView() {
        appBarBinding.appBarLayout.setAppBarSelected(false)
        appBarBinding.toolbar.apply {
            if (argsDelegate.value.isRoom){
                setTitle(R.string.room)
            }else{
                setTitle(R.string.reg_host)
            }
            setNavigationIcon(R.drawable.ic_clear)
            setNavigationOnClickListener(InfoDialogDismissListener(this@InfoDialog))
        }
        bodyBinding.apply {
            if (argsDelegate.value.isRoom){
                textView.text = resources.getString(R.string.accessToRooms);
            }else{
                textView.text = resources.getString(R.string.accessToBookings);
            }
            button.setOnClickListener(FragmentActionListener(0, this@InfoDialog))
        }
    }

    companion object {
        /** The dialog's view binding properties, as the merged click listeners read them. */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<Any>> = emptyArray()
    }
}
