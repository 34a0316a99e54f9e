/*
 * Routes a click to one of three behaviors picked by type, with target cast to the object that
 * branch needs. Type 0 forwards to a ListingView's own listener, type 1 sends a bug report
 * dialog's description as user feedback, and any other type handles the extra profile info form.
 * That last branch reads five form fields and validates both phone numbers. It then either hands a
 * SubmitExtraInfoJob to wg.g_2.b or builds a state copy that carries the error.
 */
package app.listing;

import android.text.Editable;
import android.view.View;

import app.common.ToastUtils;
import app.common.result.ConsumableEvent;
import app.common.result.ErrorMessages;
import app.common.result.Resource;
import app.result.Result;
import app.binding3.FormBinding;
import ig.Intrinsics;
import io.sentry.D1_2;
import io.sentry.SentryLevel;
import io.sentry.UserFeedback;
import io.sentry.protocol.SentryId;
import ir.cyvimex.profile.report.BugReportDialog;
import ir.cyvimex.profilemanagement.ProfileManagementViewModel;
import app.model.UserProfile;
import app.model.UserProfileUpdateInfoEntity;
import profile.extrainfo.ExtraInfoFragment;
import profile.extrainfo.ExtraInfoState;
import profile.extrainfo.ExtraInfoValidator;
import profile.management.SubmitExtraInfoJob;
import rg.o_2;
import util.PhoneNumberUtils;
import Uf.NoWhenBranchMatchedException;

public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick; type and target must match, or the cast in that branch throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public ClickActionHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int blank = 0;
        Object target = this.target;
        switch (this.type) {
            case 0:
                // The ListingView itself is passed as the source, not the clicked view, and a null
                // listener makes the click do nothing.
                ListingView listingView = (ListingView) target;
                View.OnClickListener onClickListener = listingView.onClick;
                if (onClickListener != null) {
                    onClickListener.onClick(listingView);
                    break;
                }
                break;
            case 1:
                BugReportDialog bugReportDialog = (BugReportDialog) target;
                Editable text = ((FormBinding) bugReportDialog.binding.getValue(bugReportDialog, BugReportDialog.properties[0])).descriptionInput.getText();
                if (text != null) {
                    String it = text.toString();
                    if (it != null) {
                        // When o_2.I returns true for the text, the text is dropped and nothing is
                        // sent; a null Editable also ends the click with no action.
                        if (o_2.I(it)) {
                            blank = 1;
                        }
                        if (blank != 0) {
                            it = null;
                        }
                        if (it != null) {
                            // The returned SentryId links the UserFeedback to this event, and the
                            // description text is stored on the feedback before it is handed on.
                            SentryId eventId = D1_2.b().v(SentryLevel.INFO);
                            Intrinsics.e(eventId, "captureMessage(...)");
                            UserFeedback userFeedback = new UserFeedback(eventId, null, null, null);
                            userFeedback.d = it;
                            D1_2.b().n(userFeedback);
                            // The toast and k1(false, false) run only when the text was kept.
                            ToastUtils.showToast(2131887291, bugReportDialog);
                            bugReportDialog.k1(false, false);
                            break;
                        }
                    }
                }
                break;
            default:
                ExtraInfoFragment extraInfoFragment = (ExtraInfoFragment) target;
                ProfileManagementViewModel profileManagementViewModel = extraInfoFragment.viewModel;
                if (profileManagementViewModel != null) {
                    Editable phoneText = extraInfoFragment.getBinding().phoneInput.getText();
                    // A null Editable gives a null string; a null number skips phone validation
                    // below but becomes an empty string in the state copy.
                    String phone = phoneText != null ? phoneText.toString() : null;
                    Editable emergencyPhoneText = extraInfoFragment.getBinding().emergencyPhoneInput.getText();
                    String emergencyPhone = emergencyPhoneText != null ? emergencyPhoneText.toString() : null;
                    Editable addressText = extraInfoFragment.getBinding().addressInput.getText();
                    String address = addressText != null ? addressText.toString() : null;
                    Editable languagesText = extraInfoFragment.getBinding().languagesInput.getText();
                    String languages = languagesText != null ? languagesText.toString() : null;
                    Editable jobText = extraInfoFragment.getBinding().jobInput.getText();
                    String job = jobText != null ? jobText.toString() : null;
                    ExtraInfoValidator extraInfoValidator = new ExtraInfoValidator(phone, emergencyPhone, address, languages, job);
                    androidx.lifecycle.w_2 extraInfoLiveData = profileManagementViewModel.extraInfo;
                    ExtraInfoState current = (ExtraInfoState) extraInfoLiveData.d();
                    ExtraInfoState extraInfoState;
                    if (current != null) {
                        // In mask 487 only the bits for positions 3, 4, 9, 10 and 11 are clear, so
                        // phone, emergency phone, address, languages and job replace fields while
                        // all the others keep their current values.
                        extraInfoState = ExtraInfoState.copy$default(current, false, null, null, phone == null ? "" : phone, emergencyPhone == null ? "" : emergencyPhone, null, null, null, null, address == null ? "" : address, languages == null ? "" : languages, job == null ? "" : job, 487);
                    } else {
                        extraInfoState = null;
                    }
                    // The form cannot go on without existing extraInfo state, so a missing one
                    // throws IllegalArgumentException before any validation.
                    if (extraInfoState == null) {
                        throw new IllegalArgumentException("extra info must not be null");
                    }
                    Result result;
                    // The phone is checked before the emergency phone, so only the first invalid
                    // number's message is reported.
                    if (phone != null && !PhoneNumberUtils.isValid(phone)) {
                        result = new Result.Failure<>("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0648\u0627\u0631\u062f\u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a");
                    } else if (emergencyPhone != null && !PhoneNumberUtils.isValid(emergencyPhone)) {
                        result = new Result.Failure<>("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0627\u0636\u0637\u0631\u0627\u0631\u06cc \u0648\u0627\u0631\u062f\u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a");
                    } else {
                        result = new Result.Success<>(extraInfoValidator);
                    }
                    // Submitting also needs a loaded profile: a null Resource or a null getOrNull
                    // result ends the click with nothing submitted and no error set.
                    if (result instanceof Result.Success) {
                        Resource<UserProfile> profileResource = profileManagementViewModel.profile.d();
                        if (profileResource != null) {
                            UserProfile userProfile = profileResource.getOrNull();
                            if (userProfile != null) {
                                // The update entity starts from the current profile through
                                // toUpdateEntity, with the new state's values passed in for the
                                // copy.
                                UserProfileUpdateInfoEntity updateInfo = UserProfileUpdateInfoEntity.copy$default(userProfile.toUpdateEntity(), null, null, null, null, null, null, extraInfoState.phone, extraInfoState.emergencyPhone, null, extraInfoState.stateId, extraInfoState.cityId, extraInfoState.address, extraInfoState.languages, extraInfoState.job, null, null, 99135);
                                // The job carries the view model, the validated state and the
                                // update entity.
                                wg.g_2.b(androidx.lifecycle.T_2.a(profileManagementViewModel), null, null, new SubmitExtraInfoJob(profileManagementViewModel, extraInfoState, updateInfo, null), 3);
                            }
                        }
                    } else if (result instanceof Result.Failure) {
                        // Mask 4093 clears only bit 1, so this copy differs from the edited state
                        // only by a ConsumableEvent holding the failure text.
                        extraInfoLiveData.j(ExtraInfoState.copy$default(extraInfoState, false, new ConsumableEvent<>(ErrorMessages.fromText(((Result.Failure) result).error)), null, null, null, null, null, null, null, null, null, null, 4093));
                    } else {
                        // Reached only if Result has a subtype other than Success and Failure.
                        throw new NoWhenBranchMatchedException();
                    }
                    return;
                }
                Intrinsics.m("viewModel");
                throw null;
        }
    }
}
