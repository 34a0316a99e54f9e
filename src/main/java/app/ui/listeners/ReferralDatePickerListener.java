package app.ui.listeners;

import android.view.View;

import date.PersianDate;
import fragmentnav.FragmentScopes;
import intrinsics.Intrinsics;
import ir.cyvimex.persiandatepicker.PersianDatePickerDialog;
import ir.cyvimex.profilemanagement.ProfileManagementViewModel;
import ir.cyvimex.referral.ReferralFragment;
import nav.Scope;
import personalinfo.PersonalInfoFragment;
import personalinfo.PersonalInfoState;
import ranges.RangeMath;
import reflect.KProperty;
import app.ui.ViewStubBaseFragment;

import java.util.Date;

/**
 * Action 0 closes the referral screen's scope. Any other value opens the birth-date picker on the
 * personal info screen.
 */
public final class ReferralDatePickerListener implements View.OnClickListener {
    public final int action;
    public final ViewStubBaseFragment target;

    public ReferralDatePickerListener(ViewStubBaseFragment viewStubBaseFragment, int action) {
        this.action = action;
        this.target = viewStubBaseFragment;
    }

    @Override
    public final void onClick(View view) {
        ViewStubBaseFragment viewStubBaseFragment = target;
        switch (action) {
            case 0:
                KProperty<Object>[] kPropertyArr2 = ReferralFragment.bindingProperties;
                Scope scope = FragmentScopes.get((ReferralFragment) viewStubBaseFragment);
                scope.close();
                break;
            default:
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) viewStubBaseFragment;
                ProfileManagementViewModel profileManagementViewModel = personalInfoFragment.viewModel;
                Date date = null;
                if (profileManagementViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Without a stored birth date, the picker opens on the default date built below.
                PersonalInfoState value = (PersonalInfoState) profileManagementViewModel.personalInfo.getValue();
                if (value != null) {
                    date = value.birthDate;
                }
                // the latest selectable year is 18 years before the current one
                int i = new PersianDate().year - 18;
                // The default date is today's month and day, moved back to the latest selectable
                // year.
                PersianDate persianDate2;
                if (date != null) {
                    persianDate2 = new PersianDate(date.getTime());
                } else {
                    PersianDate persianDate = new PersianDate();
                    persianDate2 = new PersianDate();
                    // setDate takes the month field plus one. The branch below passes it the same
                    // way, so both dates use one month base.
                    persianDate2.setDate(i, persianDate.month + 1, persianDate.day);
                }
                // A stored birth year outside 1320..i is pulled into range before showing. For
                // example, a stored year of 1300 opens at 1320, and a year after i opens at i.
                int yearBind = RangeMath.clamp(persianDate2.year, 1320, i);
                PersianDatePickerDialog persianDatePickerDialog = new PersianDatePickerDialog(personalInfoFragment.requireContext());
                // These bounds must match the clamp above, or the preset year could fall outside
                // what the picker allows.
                persianDatePickerDialog.minYear = 1320;
                persianDatePickerDialog.maxYear = i;
                persianDatePickerDialog.datePicker.setDate(yearBind, persianDate2.month + 1, persianDate2.day);
                // typeface is static, so this setting also applies to any other picker dialog
                // created afterwards.
                PersianDatePickerDialog.typeface = personalInfoFragment.getBodyBinding13().textView.getTypeface();
                persianDatePickerDialog.pickerMode = 2;
                persianDatePickerDialog.showHeader = true;
                // The fragment receives the picked date.
                persianDatePickerDialog.listener = personalInfoFragment;
                persianDatePickerDialog.show();
                break;
        }
    }
}
