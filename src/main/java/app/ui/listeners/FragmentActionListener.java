/*
 * Dispatches a click to one of three fragment actions chosen by the action code: 0 dismisses an
 * info dialog, 1 validates and submits a password change, and any other code opens an image
 * cropper for a personal info fragment. The password path reads three text fields and checks them
 * in a fixed order. On success it launches a submit job in the view model's coroutine scope. On
 * failure it writes the first error message into the view model's change password UI state. The
 * stored fragment must match the type the code casts to, or the click throws a ClassCastException.
 */
package app.ui.listeners;

import android.text.Editable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import binding.TextFieldsBinding;
import changepassword.ChangePasswordFragment;
import changepassword.ChangePasswordValidator;
import changepassword.ChangePasswordStateModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.main.FragmentViewDelegate;
import imagecropper.CropperConfig;
import imagecropper.ImageCropperFragment;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.profilemanagement.ProfileManagementViewModel;
import ir.cyvimex.referral.InfoDialog;
import profile.management.SubmitChangePasswordJob;
import app.model.UserProfile;
import app.model.UserProfileUpdateInfoEntity;
import personalinfo.PersonalInfoFragment;
import kotlin.reflect.KProperty;
import app.common.result.ConsumableEvent;
import app.common.result.ErrorMessagesKt;
import app.common.result.Result2;
import kotlin.text.StringsKt;
import app.result.Result;

public final class FragmentActionListener implements View.OnClickListener {
    public final int action;
    public final Fragment target;

    public FragmentActionListener(int i, Fragment fragment) {
        this.action = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = target;
        switch (action) {
            case 0:
                InfoDialog infoDialog = (InfoDialog) fragment;
                KProperty<Object>[] kPropertyArr = InfoDialog.bindingProperties;
                infoDialog.dismiss();
                return;
            case 1:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) fragment;
                ProfileManagementViewModel profileManagementViewModel = changePasswordFragment.viewModel;
                ChangePasswordStateModel newState = null;
                // An unset view model makes the Kotlin helper throw an uninitialized property
                // exception; the following throw null is never reached and only satisfies the
                // compiler.
                if (profileManagementViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                KProperty<Object>[] kPropertyArr2 = ChangePasswordFragment.bindingProperties;
                KProperty<Object> kPropertyArr3 = kPropertyArr2[0];
                FragmentViewDelegate fragmentViewDelegate = changePasswordFragment.textFieldsBinding;
                // Each of the three fields is read through the same binding, fetched from the
                // delegate with the first binding property; a field with no text yields a null
                // string, which the checks below treat the same as blank.
                Editable text = ((TextFieldsBinding) fragmentViewDelegate.getValue(changePasswordFragment, kPropertyArr3)).firstField.getText();
                String obj = text != null ? text.toString() : null;
                Editable text2 = ((TextFieldsBinding) fragmentViewDelegate.getValue(changePasswordFragment, kPropertyArr2[0])).secondField.getText();
                String obj2 = text2 != null ? text2.toString() : null;
                Editable text3 = ((TextFieldsBinding) fragmentViewDelegate.getValue(changePasswordFragment, kPropertyArr2[0])).thirdField.getText();
                String obj3 = text3 != null ? text3.toString() : null;
                ChangePasswordValidator changePasswordInput = new ChangePasswordValidator(obj, obj2, obj3);
                Result validate;
                // Checks stop at the first failure: current password blank, new password blank,
                // new password shorter than 4 characters, then third field not equal to the new
                // password. For example, "abc" fails on length even when both fields match, while
                // "abcd" with "abce" in the third field fails only on equality.
                if (obj == null || StringsKt.isBlank(obj)) {
                    validate = new Result.Failure<>("رمز قبلی اجباری ست");
                } else if (obj2 == null || StringsKt.isBlank(obj2)) {
                    validate = new Result.Failure<>("رمز جدید را وارد کنید");
                } else if (obj2.length() < 4) {
                    validate = new Result.Failure<>("رمز وارد شده کوتاه است");
                } else if (!obj2.equals(obj3)) {
                    validate = new Result.Failure<>("رمز ها باهم برابر نیستند");
                } else {
                    validate = new Result.Success<>(changePasswordInput);
                }
                if (validate instanceof Result.Success) {
                    Result.Success success = (Result.Success) validate;
                    ChangePasswordValidator changePasswordInput2 = (ChangePasswordValidator) success.getValue();
                    String str = changePasswordInput2.getCurrentPassword();
                    // These checks cannot fail, because the success result is built only after
                    // both strings passed the blank checks above.
                    Intrinsics.checkNotNull(str);
                    String str2 = changePasswordInput2.getNewPassword();
                    Intrinsics.checkNotNull(str2);
                    // The request goes out only when a profile has already loaded; with no
                    // resource, or a resource holding no profile, the click ends here and no error
                    // is shown.
                    Result2<UserProfile> resource = profileManagementViewModel.getProfileResource().getValue();
                    if (resource != null) {
                        UserProfile orNull = resource.getOrNull();
                        if (orNull != null) {
                            // The update entity is copied from the loaded profile's own update
                            // entity, with the current and new passwords passed as the last two
                            // values.
                            UserProfileUpdateInfoEntity updateEntity = UserProfileUpdateInfoEntity.copy(orNull.toUpdateEntity(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, str, str2, 32767);
                            // The job runs in the view model's scope, so it is not tied to this
                            // click and is cancelled when the view model is cleared.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(profileManagementViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SubmitChangePasswordJob(profileManagementViewModel, updateEntity).invoke(continuation));
                        }
                    }
                } else if (validate instanceof Result.Failure) {
                    MutableLiveData<ChangePasswordStateModel> mutableLiveData = profileManagementViewModel.getChangePasswordUiState();
                    ChangePasswordStateModel value = mutableLiveData.getValue();
                    if (value != null) {
                        String message = ErrorMessagesKt.toMessage(((Result.Failure) validate).getError());
                        // Only the message changes, wrapped in a new ConsumableEvent; the
                        // processing flag and success value are carried over from the current
                        // state.
                        newState = value.copy(value.isProcessing(), new ConsumableEvent<>(message), value.getSuccessful());
                    }
                    mutableLiveData.setValue(newState);
                }
                return;
            default:
                KProperty<Object>[] kPropertyArr6 = PersonalInfoFragment.bindingProperties;
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) fragment;
                // The cropper gets a default config and the fragment's URI listener, and is shown
                // in the parent fragment manager under the tag "ImageCropper".
                CropperConfig cropperConfig = new CropperConfig();
                ImageCropperFragment.Companion.newInstance(cropperConfig, personalInfoFragment.getUriListener())
                        .show(personalInfoFragment.getParentFragmentManager(), "ImageCropper");
                return;
        }
    }
}
