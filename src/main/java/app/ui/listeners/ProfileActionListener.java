/*
 * Routes a click by action code on a ViewStubBaseFragment: 0 shows a short message on a referral
 * fragment, 1 navigates from a profile fragment to a URI built from a string resource, and any
 * other code validates and submits a personal info form. The form path reads five fields and folds
 * them into a copy of the current personal info UI state. It then validates the typed strings in
 * order. On success it launches a submit coroutine that receives both the new state and an update
 * entity; on failure it writes the first error back into the UI state. Each cast relies on the
 * code matching the fragment passed in.
 */
package app.ui.listeners;

import android.net.Uri;
import android.text.Editable;
import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.common.ToastUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.NoWhenBranchMatchedException;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.profile.ProfileFragment;
import ir.cyvimex.profilemanagement.ProfileManagementViewModel;
import ir.cyvimex.referral.ReferralFragment;
import profile.management.SubmitPersonalInfo;
import app.model.UserProfile;
import app.model.UserProfileUpdateInfoEntity;
import androidx.navigation.NavController;
import navigation2.NavigationHelperKt;
import kotlin.Unit;
import personalinfo.PersonalInfoFragment;
import personalinfo.PersonalInfoState;
import personalinfo.PersonalInfoValidator;
import kotlin.reflect.KProperty;
import app.common.result.ConsumableEvent;
import app.common.result.ErrorMessagesKt;
import app.common.result.Result2;
import kotlin.text.StringsKt;
import app.ui.ViewStubBaseFragment;
import util.PhoneNumberUtils;
import app.result.Result;

public final class ProfileActionListener implements View.OnClickListener {
    public final int action;
    public final ViewStubBaseFragment target;

    /**
     * Here the fragment is the first constructor parameter and the action code the second.
     */
    public ProfileActionListener(ViewStubBaseFragment viewStubBaseFragment, int i) {
        this.action = i;
        this.target = viewStubBaseFragment;
    }

    @Override
    public final void onClick(View view) {
        ViewStubBaseFragment viewStubBaseFragment = target;
        switch (action) {
            case 0:
                KProperty<Object>[] kPropertyArr = ReferralFragment.bindingProperties;
                ReferralFragment referralFragment = (ReferralFragment) viewStubBaseFragment;
                ToastUtils.showMessage(referralFragment, "بزودی");
                break;
            case 1:
                KProperty<Object>[] kPropertyArr2 = ProfileFragment.bindings;
                ProfileFragment profileFragment = (ProfileFragment) viewStubBaseFragment;
                NavController scope = NavHostFragment.findNavController(profileFragment);
                // The URI comes from a resource string whose tabIndex argument is replaced with
                // "0" before parsing; navigation uses options built from an empty block.
                String string = profileFragment.requireContext().getString(2131886731);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                NavigationHelperKt.navigateToUri(scope, Uri.parse(NavigationHelperKt.replaceUrlArg(string, "tabIndex", String.valueOf(0))), NavigationHelperKt.buildNavOptions(options -> Unit.INSTANCE));
                break;
            default:
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) viewStubBaseFragment;
                ProfileManagementViewModel profileManagementViewModel = personalInfoFragment.viewModel;
                if (profileManagementViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // A field with no text gives null; note that the validator takes last name before
                // national code, unlike the order in which the fields are read here.
                Editable text = personalInfoFragment.getBodyBinding().getBio().getText();
                String obj = text != null ? text.toString() : null;
                Editable text2 = personalInfoFragment.getBodyBinding().getFirstName().getText();
                String obj2 = text2 != null ? text2.toString() : null;
                Editable text3 = personalInfoFragment.getBodyBinding().getNationalCode().getText();
                String obj3 = text3 != null ? text3.toString() : null;
                Editable text4 = personalInfoFragment.getBodyBinding().getLastName().getText();
                String obj4 = text4 != null ? text4.toString() : null;
                Editable text5 = personalInfoFragment.getBodyBinding().getMail().getText();
                String mail = text5 != null ? text5.toString() : null;
                PersonalInfoValidator personalInfoValidator = new PersonalInfoValidator(obj, obj2, obj4, obj3, mail);
                MutableLiveData<PersonalInfoState> mutableLiveData = profileManagementViewModel.getPersonalInfoUiState();
                PersonalInfoState value = mutableLiveData.getValue();
                // The typed values are copied into the current state with nulls turned into empty
                // strings, so the state keeps what the user entered even when validation fails; if
                // no state exists yet, the click throws an IllegalArgumentException instead of
                // continuing.
                PersonalInfoState copy = value != null ? PersonalInfoState.copy(value, false, null, null, null, null, obj == null ? "" : obj, obj2 == null ? "" : obj2, obj4 == null ? "" : obj4, obj3 == null ? "" : obj3, null, null, null, mail != null ? mail : "", 3615) : null;
                if (copy == null) {
                    throw new IllegalArgumentException("personal info must not be null");
                }
                Result result;
                // Checks stop at the first failure: first name blank, last name blank, national
                // code blank, national code rejected by PhoneNumberUtils, then a non-empty e-mail
                // that is blank or fails the platform e-mail pattern. For example, "   " and "a@"
                // both fail, while an empty e-mail passes; the bio is never checked.
                if (obj2 == null || StringsKt.isBlank(obj2)) {
                    result = new Result.Failure<>("نام را وارد کنید");
                } else if (obj4 == null || StringsKt.isBlank(obj4)) {
                    result = new Result.Failure<>("نام خانوادگی را وارد کنید");
                } else if (obj3 == null || StringsKt.isBlank(obj3)) {
                    result = new Result.Failure<>("وارد کردن کدملی اجباریست");
                } else if (!PhoneNumberUtils.INSTANCE.isValidNationalCode(obj3)) {
                    result = new Result.Failure<>("کدملی وارد شده معتبر نمی\u200cباشد");
                } else if ((mail == null ? "" : mail).length() > 0
                        && (StringsKt.isBlank(mail) || !Patterns.EMAIL_ADDRESS.matcher(mail).matches())) {
                    // the e-mail is optional, so only a non-empty value is checked
                    result = new Result.Failure<>("آدرس ایمیل وارد شده معتبر نمی\u200cباشد");
                } else {
                    result = new Result.Success<>(personalInfoValidator);
                }
                if (result instanceof Result.Success) {
                    // After a successful validation, nothing is submitted unless a profile has
                    // already loaded.
                    Result2<UserProfile> resource = profileManagementViewModel.getProfileResource().getValue();
                    if (resource != null) {
                        UserProfile userProfile = resource.getOrNull();
                        if (userProfile != null) {
                            UserProfileUpdateInfoEntity updateEntity = userProfile.toUpdateEntity();
                            // Gender is taken from the UI state rather than from a form field, so
                            // it must have been set before the click, or the click throws.
                            UserProfile.Gender gender = copy.getGender();
                            if (gender == null) {
                                throw new IllegalArgumentException("gender shouldn't be null");
                            }
                            // The entity starts from the loaded profile's update entity, and the
                            // names, bio, national code, birth date, e-mail and gender are passed
                            // in from the edited state.
                            UserProfileUpdateInfoEntity updated = UserProfileUpdateInfoEntity.copy(updateEntity, copy.getFirstName(), copy.getLastName(), copy.getBio(), copy.getNationalCode(), copy.getBirthDate(), copy.getMail(), null, null, gender, null, null, null, null, null, null, null, 130752);
                            // SubmitPersonalInfo receives both the edited state and the update
                            // entity and runs in the view model's scope, so it is cancelled with
                            // the view model.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(profileManagementViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitPersonalInfo(profileManagementViewModel, copy, updated, null));
                        }
                    }
                } else {
                    // Result has only these two outcomes here; any other subclass makes the click
                    // throw NoWhenBranchMatchedException.
                    if (!(result instanceof Result.Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The error is set on the copy built above, so the published state holds both
                    // the entered values and the message event.
                    mutableLiveData.setValue(PersonalInfoState.copy(copy, false, new ConsumableEvent<>(ErrorMessagesKt.toMessage(((Result.Failure) result).getError())), null, null, null, null, null, null, null, null, null, null, null, 8189));
                }
                break;
        }
    }
}
