/*
 * Builds an AuthenticationSignupCodeBodyBinding from an inflated body view. It looks up each
 * required child in a fixed order and throws as soon as one is absent. SignupCodeFragment uses
 * bind as its viewBinding factory, so a layout mismatch there surfaces as this exception.
 */
package ir.cyvimex.authentication.signupcode

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import ir.cyvimex.authentication.databinding.AuthenticationSignupCodeBodyBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgCheckbox
import ir.cyvimex.widget.OtgEditText
import util.AppUtils

object SignupCodeBodyBinder {
    // Binds the body layout by hand and reports the first missing view.
    fun bind(view: View): AuthenticationSignupCodeBodyBinding {
        // missingId is updated just before each lookup, so a failed check leaves it naming that
        // view. For example, if btn_submit is missing, the checks stop with missingId equal to
        // R.id.btn_submit and the message reports that ID.
        var missingId = R.id.title
        // title and iv_background are only checked for presence and are never passed to the
        // binding, yet a layout that lacks either one still fails here.
        if (AppUtils.findChildViewById(view, R.id.title) as TextView? != null) {
            missingId = R.id.btn_resend
            val btnResend = AppUtils.findChildViewById(view, R.id.btn_resend) as OtgButton?
            if (btnResend != null) {
                missingId = R.id.btn_submit
                val btnSubmit = AppUtils.findChildViewById(view, R.id.btn_submit) as OtgButton?
                if (btnSubmit != null) {
                    missingId = R.id.ch_accept_guidelines
                    val chAcceptGuidelines = AppUtils.findChildViewById(view, R.id.ch_accept_guidelines) as OtgCheckbox?
                    if (chAcceptGuidelines != null) {
                        missingId = R.id.et_otp
                        val etOtp = AppUtils.findChildViewById(view, R.id.et_otp) as OtgEditText?
                        if (etOtp != null) {
                            missingId = R.id.iv_background
                            if (AppUtils.findChildViewById(view, R.id.iv_background) as AppCompatImageView? != null) {
                                missingId = R.id.tv_accept_guidelines
                                val tvAcceptGuidelines =
                                    AppUtils.findChildViewById(view, R.id.tv_accept_guidelines) as TextView?
                                if (tvAcceptGuidelines != null) {
                                    missingId = R.id.tv_phone
                                    val tvPhone = AppUtils.findChildViewById(view, R.id.tv_phone) as TextView?
                                    if (tvPhone != null) {
                                        // This is reached only when all eight lookups succeed; the
                                        // root cast throws ClassCastException unless the body
                                        // layout's root is a FrameLayout.
                                        return AuthenticationSignupCodeBodyBinding(
                                            view as FrameLayout,
                                            btnResend,
                                            btnSubmit,
                                            chAcceptGuidelines,
                                            etOtp,
                                            tvAcceptGuidelines,
                                            tvPhone
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its readable package:type/name form for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
