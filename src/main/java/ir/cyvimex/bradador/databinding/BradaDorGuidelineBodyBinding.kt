/*
 * Collects the guideline form's views: two buttons, an acceptance checkbox, six guideline
 * checkboxes, a custom-rules field, three cancellation radios in their group, and a bank-account
 * section with its title, name, IBAN and bank dropdown. There is no bind function, so the caller
 * must look up and pass every view. Unlike the other bindings in this package, rootView is a
 * public property.
 */
package ir.cyvimex.bradador.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgCheckbox
import ir.cyvimex.widget.OtgDropDown
import ir.cyvimex.widget.OtgEditText
import ir.cyvimex.widget.OtgRadio

/**
 * Written (generated code a build would make): the binding of `room_registration_guideline_body`,
 * which the guideline step (`ir/cyvimex/bradador/guideline/RoomGuidelineFragment`) fills itself.
 */
class BradaDorGuidelineBodyBinding(
    val rootView: NestedScrollView,
    val primaryButton: OtgButton,
    val secondaryButton: OtgButton,
    val chAcceptOurRules: OtgCheckbox,
    val chGuideline0: OtgCheckbox,
    val chGuideline1: OtgCheckbox,
    val chGuideline2: OtgCheckbox,
    val chGuideline3: OtgCheckbox,
    val chGuideline4: OtgCheckbox,
    val chGuideline5: OtgCheckbox,
    val dropdownBank: OtgDropDown,
    val etCustomRules: OtgEditText,
    val etFirstName: OtgEditText,
    val etIban: OtgEditText,
    val etLastName: OtgEditText,
    val guideBankAccountSection: LinearLayout,
    val rbCancellation1: OtgRadio,
    val rbCancellation2: OtgRadio,
    val rbCancellation3: OtgRadio,
    val rgCancellation: RadioGroup,
    val tvGuideBankAccountTitle: TextView,
) : ViewBinding {
    /**
     * Returns the same rootView typed only as View; callers that need the NestedScrollView type
     * can read the public rootView instead.
     */
    override fun getRoot(): View = rootView
}
