/*
 * Shows an AlertParams as a dialog. newInstance stores the params in the fragment arguments,
 * onCreate reads them back, and onViewCreated copies them onto the layout's views. Each action
 * button is hidden when its action is null. When present, a click dismisses the dialog first and
 * then runs the action's click lambda with this fragment as the AlertDismissable. The message goes
 * into titleText, the title goes into footerText, and params.cancelable decides whether back or
 * outside taps can close the dialog.
 */
package alert

import androidx.core.text.HtmlCompat
import alert.databinding.AlertDialogBinding
import android.os.Bundle
import android.view.View
import app.ui.BaseDialogFragment
import app.viewbinding.viewBinding
import ir.cyvimex.app.R

class AlertDialogFragment : BaseDialogFragment(R.layout.alert_dialog), AlertDismissable {

    companion object {
        private const val DIALOG_PARAMS = "DIALOG_PARAMS"

        fun newInstance(params: AlertParams): AlertDialogFragment {
            return AlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DIALOG_PARAMS, params)
                }
            }
        }
    }

    /**
     * AlertDialogBinder binds the view already inflated from R.layout.alert_dialog.
     */
    private val binding: AlertDialogBinding by viewBinding(AlertDialogBinder)
    /**
     * Resolved on first access. A parent fragment implementing AlertCallback takes priority over
     * the context.
     */
    private val callback: AlertCallback? by lazy {
        when {
            parentFragment is AlertCallback -> parentFragment as AlertCallback
            context is AlertCallback -> context as AlertCallback
            else -> null
        }
    }
    private lateinit var params: AlertParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments were set, the non-null cast throws. click is transient, so params
        // restored from saved state have no click lambda and the buttons only dismiss.
        params = arguments?.getSerializable(DIALOG_PARAMS) as AlertParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.buttonFirst) {
            visibility = if (params.primaryAction == null) View.GONE else View.VISIBLE
            text = params.primaryAction?.title
            movementMethod = android.text.method.ScrollingMovementMethod()
            setOnClickListener {
                // The dialog is dismissed before the lambda runs, so the lambda sees a dialog that
                // is already closing.
                dismiss()
                params.primaryAction?.click?.invoke(this@AlertDialogFragment)
            }
        }

        with(binding.buttonSecond) {
            visibility = if (params.secondaryAction == null) View.GONE else View.VISIBLE
            text = params.secondaryAction?.title
            movementMethod = android.text.method.ScrollingMovementMethod()
            setOnClickListener {
                dismiss()
                params.secondaryAction?.click?.invoke(this@AlertDialogFragment)
            }
        }

        with(binding.titleText) {
            visibility = if (params.message == null) View.GONE else View.VISIBLE
            text = params.message
        }

        with(binding.subtitleText) {
            visibility = View.GONE
            // Newlines become <br> because HTML rendering collapses raw newlines; "a\nb" renders
            // as two lines. Flag 0 is legacy HTML mode. The view stays hidden but still holds the
            // text.
            text = params.message?.replace("\n", "<br>")?.let { HtmlCompat.fromHtml(it, 0) }
        }

        with(binding.footerText) {
            text = params.title
        }

        binding.imageIcon.apply {
            visibility = View.GONE
        }

        isCancelable = params.cancelable
    }

    object AlertDialogBinder : (View) -> AlertDialogBinding {
        override fun invoke(view: View): AlertDialogBinding = AlertDialogBinding.bind(view)
    }

    /**
     * Gives action lambdas a way to close this dialog through the AlertDismissable they receive.
     */
    override fun dismissAlert() {
        dismiss()
    }
}
