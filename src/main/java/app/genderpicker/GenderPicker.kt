/*
 * Shows a bottom sheet that lists every gender except NotSpecified and reports the tapped one to
 * the parent fragment or host context that implements GenderPickListener. onViewCreated sets up
 * the toolbar, whose navigation button closes the sheet. It also builds an Epoxy list that
 * alternates gender rows and dividers. A tap waits briefly, then notifies the listener and
 * dismisses the sheet.
 */
package app.genderpicker

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.viewbinding.viewBinding
import ir.cyvimex.app.R
import app.model.UserProfile
import app.roomlist.setAppBarSelected
import app.ui.ViewStubBottomSheetFragment
import app.ui2.divider
import ir.cyvimex.profilemanagement.databinding.ProfileManagementAppBarBinding
import ir.cyvimex.profilemanagement.databinding.ProfileManagementGenderBodyBinding
import kotlinx.coroutines.delay
import ui.epoxy.models.simpleItem

class GenderPicker : ViewStubBottomSheetFragment(
    R.layout.bottom_sheet_host,
    R.layout.list_bottom_sheet_gender_picker
) {

    private val appbarBinding by viewBinding {
        ProfileManagementAppBarBinding.bind(requireAppbarView())
    }

    private val bodyBinding by viewBinding {
        ProfileManagementGenderBodyBinding.bind(requireBodyView())
    }

    companion object {
        /** The genders that the sheet offers, in row order; NotSpecified is no choice. */
        val GENDERS = UserProfile.Gender.values().filter { it != UserProfile.Gender.NotSpecified }
    }

    fun interface GenderPickListener {
        fun onGenderPicked(gender: UserProfile.Gender)
    }

    /**
     * Resolved on first use, which is the first tap, preferring the parent fragment over the
     * context. If neither implements the interface, that tap throws with both class names.
     */
    val listener: GenderPickListener by lazy(LazyThreadSafetyMode.NONE) {
        (parentFragment as? GenderPickListener) ?: context as? GenderPickListener
        ?: error("${context?.javaClass?.simpleName} or ${parentFragment?.javaClass?.simpleName} must implement ${GenderPickListener::class.java.simpleName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (appbarBinding.root).setAppBarSelected(false)
        appbarBinding.toolbar.apply {
            setTitle(R.string.ttl_gender_picker)
            setNavigationIcon(R.drawable.otg_ic_icons2_arrow_right)
            setNavigationOnClickListener {
                dismiss()
            }
        }

        bodyBinding.root.withModels {

            // Rows follow the order of GENDERS, which the position-to-gender lookup in the click
            // handler relies on.
            GENDERS.forEachIndexed { i, gender ->

                val title = when (gender) {
                    UserProfile.Gender.Other -> R.string.ttl_gender_both
                    UserProfile.Gender.Man -> R.string.ttl_gender_male
                    UserProfile.Gender.Woman -> R.string.ttl_gender_female
                    // The when is used as a value, so it needs a branch for every Gender.
                    // NotSpecified never reaches this branch because GENDERS drops it.
                    UserProfile.Gender.NotSpecified -> error("not offered")
                }

                simpleItem {
                    id("gender", i.toLong())
                    title(title)
                    // launchWhenResumed pauses this block while the view is below resumed and
                    // cancels it when the view lifecycle ends. As a result, the listener call and
                    // dismiss only happen on a live, resumed sheet.
                    clickListener { _, _, _, position ->
                        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                            delay(150)
                            // Every gender row is followed by a divider, so a row's position is twice its gender index.
                            listener.onGenderPicked(GENDERS[position / 2])
                            dismiss()
                        }
                    }
                }

                divider {
                    // Epoxy refuses two models with one id, so each divider takes its row's index.
                    id("divider", i.toLong())
                }
            }
        }
    }

}
