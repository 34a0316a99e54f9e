/*
 * Shows an AlertParams in a bottom sheet built from the same layout as the dialog. onCreate reads
 * the params from the arguments under SHEET_PARAMS, and onViewCreated binds them. Each present
 * action button dismisses the sheet before running its click lambda with this fragment as the
 * handle. params.cancelable controls whether the sheet can be cancelled.
 */
package alert

import androidx.core.text.HtmlCompat
import alert.databinding.AlertDialogBinding
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import app.ui.BottomSheetFragment
import app.viewbinding.viewBinding
import ir.cyvimex.app.R

class AlertSheetFragment : BottomSheetFragment(R.layout.alert_dialog), AlertDismissable {

    companion object {

        private const val SHEET_PARAMS = "SHEET_PARAMS"

    }

    private val binding: AlertDialogBinding by viewBinding(AlertSheetBinder)
    /**
     * Resolved lazily. The parent fragment wins over the context when both implement
     * AlertCallback.
     */
    val callback: AlertCallback? by lazy {
        when {
            parentFragment is AlertCallback -> parentFragment as AlertCallback
            context is AlertCallback -> context as AlertCallback
            else -> null
        }
    }
    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var params: AlertParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws IllegalStateException when no arguments were set. The cast fails
        // if nothing is stored under SHEET_PARAMS.
        params = requireArguments().getSerializable(SHEET_PARAMS) as AlertParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.buttonFirst) {
            visibility = if (params.primaryAction == null) View.GONE else View.VISIBLE
            text = params.primaryAction?.title
            movementMethod = android.text.method.ScrollingMovementMethod()
            setOnClickListener {
                // Dismissal comes first. After a restore from saved state, click is null and the
                // button only closes the sheet.
                dismiss()
                params.primaryAction?.click?.invoke(this@AlertSheetFragment)
            }
        }

        with(binding.buttonSecond) {
            visibility = if (params.secondaryAction == null) View.GONE else View.VISIBLE
            text = params.secondaryAction?.title
            movementMethod = android.text.method.ScrollingMovementMethod()
            setOnClickListener {
                dismiss()
                params.secondaryAction?.click?.invoke(this@AlertSheetFragment)
            }
        }

        with(binding.titleText) {
            visibility = if (params.message == null) View.GONE else View.VISIBLE
            text = params.message
            // Lets a long message scroll inside the title view instead of being cut off.
            movementMethod = ScrollingMovementMethod()
        }

        with(binding.subtitleText) {
            visibility = View.GONE
            // Converting newlines to <br> keeps line breaks, since HTML rendering collapses them.
            text = params.message?.replace("\n", "<br>")?.let { HtmlCompat.fromHtml(it, 0) }
        }

        with(binding.footerText) {
            text = params.title
        }

        isCancelable = params.cancelable
    }

    override fun shouldExpandOnShow(): Boolean {
        return true
    }

    override fun dismissAlert() {
        dismiss()
    }

    /**
     * Binds the view inflated from R.layout.alert_dialog.
     */
    object AlertSheetBinder : (View) -> AlertDialogBinding {
        override fun invoke(view: View): AlertDialogBinding = AlertDialogBinding.bind(view)
    }
}
