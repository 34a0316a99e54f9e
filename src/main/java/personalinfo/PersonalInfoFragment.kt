package personalinfo

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.model.UserProfile
import app.calendar.PersianDate
import app.calendar.PersianPickerDate
import imagecropper.UriCallback
import app.datepicker.PersianDatePickListener
import app.core.appComponent
import app.format.formatDatePart
import app.ui.ViewStubBaseFragment
import app.model.EmptySerializable
import android.widget.Toast
import ir.cyvimex.app.R
import app.viewbinding.viewBinding
import com.bumptech.glide.Glide
import app.genderpicker.GenderPicker
import app.ui.listeners.FragmentActionListener
import app.ui.listeners.ProfileActionListener
import app.ui.listeners.ReferralDatePickerListener
import ir.cyvimex.profilemanagement.ProfileManagementViewModel
import ir.cyvimex.profilemanagement.databinding.ProfileManagementChildActionBinding
import ir.cyvimex.profilemanagement.databinding.ProfileManagementPersonalBodyBinding

class PersonalInfoFragment : ViewStubBaseFragment(
    bodyLayoutId = 2131493081,
    actionLayoutId = 2131493077
), GenderPicker.GenderPickListener, PersianDatePickListener {

    val bodyBinding by viewBinding {
        ProfileManagementPersonalBodyBinding.bind(requireBodyView())
    }

    private val actionBinding by viewBinding {
        ProfileManagementChildActionBinding.bind(requireActionView())
    }

    val uriListener: UriCallback = object : UriCallback {
        override fun onUriSelected(uri: Uri) {
            // If no personal info has loaded yet, the value stays null and the picked image is
            // dropped.
            viewModel.personalInfoUiState.value?.let {
                viewModel.personalInfoUiState.value = it.copy(newAvatarUri = uri)
            }
        }
    }
    lateinit var viewModelFactory: ProfileManagementViewModel.ProfileManagementViewModelFactory
    lateinit var viewModel: ProfileManagementViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory comes first because viewModelFactory is lateinit and is read on the next line.
        viewModelFactory = ProfileManagementViewModel.ProfileManagementViewModelFactory(appComponent(requireContext()).getPreferences())
        // The view model is the profile management screen's (this fragment's parent, which shows
        // it as its first tab), so the screen and its tabs share one instance and its loaded
        // profile.
        viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)[ProfileManagementViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bodyBinding.button.setOnClickListener {
            FragmentActionListener(2, this).onClick(it)
        }
        bodyBinding.birthDate.setOnClickListener {
            ReferralDatePickerListener(this, 1).onClick(it)
        }
        bodyBinding.gender.setOnClickListener {
            // The sheet is this fragment's child, so its pick comes back to onGenderPicked.
            GenderPicker().show(childFragmentManager, "GenderPicker")
        }
        val submitButton = actionBinding.button
        submitButton.setText(2131888290)
        submitButton.setOnClickListener {
            ProfileActionListener(this, 2).onClick(it)
        }

        // Tied to the view lifecycle, so updates stop once the view is destroyed. An emission
        // rewrites a text field only when the state's value for it changes.
        viewModel.personalInfoUiState.observe(viewLifecycleOwner, PersonalInfoBinder()
        )
    }

    /** A saved form is told by a toast, as the other profile tabs do. */
    private fun onSuccess(@Suppress("UNUSED_PARAMETER") saved: EmptySerializable) {
        Toast.makeText(requireContext(), R.string.profile_successfull_update_messge, Toast.LENGTH_SHORT).show()
    }

    override fun onGenderPicked(gender: UserProfile.Gender) {
        // As with the avatar, the pick is ignored when no info is loaded.
        viewModel.personalInfoUiState.value?.let {
            viewModel.personalInfoUiState.value = it.copy(gender = gender)
        }
    }

    override fun onPersianDatePicked(persianPickerDate: PersianPickerDate) {
        viewModel.personalInfoUiState.value?.let {
            viewModel.personalInfoUiState.value = it.copy(birthDate = persianPickerDate.date.toDate())
        }
    }

    inner class PersonalInfoBinder : Observer<PersonalInfoState?> {
        // The state last bound, so a pick (a new state) keeps what the user typed in the fields.
        private var shown: PersonalInfoState? = null

        override fun onChanged(personalInfo: PersonalInfoState?) {
            val binding = bodyBinding
            // A null emission throws here, so the emitted state must always be non-null.
            actionBinding.button.setLoading(personalInfo!!.isProcessing)
            personalInfo.error?.consumeWith { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            personalInfo.successful?.consumeWith {
                onSuccess(it)
            }
            binding.apply {

                // A newly picked local image takes precedence over the stored avatar URL.
                if (personalInfo.newAvatarUri != null) {
                    Glide.with(photo).load(personalInfo.newAvatarUri).placeholder(2131165598).into(photo)
                } else Glide.with(photo).load(personalInfo.avatarUrl).placeholder(2131165598).into(photo)

                if (personalInfo.bio != shown?.bio) bio.setText(personalInfo.bio)
                if (personalInfo.firstName != shown?.firstName) firstName.setText(personalInfo.firstName)
                if (personalInfo.lastName != shown?.lastName) lastName.setText(personalInfo.lastName)
                if (personalInfo.nationalCode != shown?.nationalCode) nationalCode.setText(personalInfo.nationalCode)
                if (personalInfo.userName != shown?.userName) userName.setText(personalInfo.userName)
                if (personalInfo.mail != shown?.mail) mail.setText(personalInfo.mail)
                // A null gender clears the field.
                gender.setText(
                    when (personalInfo.gender) {
                        null -> null
                        UserProfile.Gender.Man -> getString(R.string.man)
                        UserProfile.Gender.Woman -> getString(R.string.woman)
                        UserProfile.Gender.Other -> getString(R.string.other)
                        UserProfile.Gender.NotSpecified -> null
                    }
                )

                // Shown as year/month/day in the Persian calendar, with each part passed through
                // formatDatePart. A null date clears the field.
                birthDate.setText(
                    personalInfo.birthDate?.let {
                        PersianDate(it.time).run {
                            "${formatDatePart(year)}/${formatDatePart(month + 1)}/${formatDatePart(day)}"
                        }
                    }
                )
            }
            shown = personalInfo
        }
    }

    companion object {
        /** The screen's view binding properties, as the merged click listeners read them. */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<Any>> = emptyArray()
    }
}
