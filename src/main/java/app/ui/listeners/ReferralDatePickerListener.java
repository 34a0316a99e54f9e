/*
 * Handles two clicks by action code. Code 0 pops the back stack of a referral fragment's
 * navigation controller. Any other code opens a date picker for the birth date of a personal info
 * fragment. The picker starts from the birth date in the view model's personal info state, or from
 * a default date when none is set. Its year range runs from 1320 to the latest allowed year, and
 * the fragment is registered as its listener, so the chosen date returns through the fragment.
 */
package app.ui.listeners;

import android.view.View;

import app.calendar.PersianDate;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import ir.cyvimex.persiandatepicker.PersianDatePickerDialog;
import ir.cyvimex.profilemanagement.ProfileManagementViewModel;
import ir.cyvimex.referral.ReferralFragment;
import androidx.navigation.NavController;
import personalinfo.PersonalInfoFragment;
import personalinfo.PersonalInfoState;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;
import app.ui.ViewStubBaseFragment;

import java.util.Date;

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
                NavController scope = NavHostFragment.findNavController((ReferralFragment) viewStubBaseFragment);
                scope.popBackStack();
                break;
            default:
                PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) viewStubBaseFragment;
                ProfileManagementViewModel profileManagementViewModel = personalInfoFragment.viewModel;
                // A missing state, or a state without a birth date, leaves date null, which
                // selects the default date below.
                Date date = null;
                if (profileManagementViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                PersonalInfoState value = profileManagementViewModel.getPersonalInfoUiState().getValue();
                if (value != null) {
                    date = value.getBirthDate();
                }
                // the latest selectable year is 18 years before the current one
                int i = new PersianDate().getYear() - 18;
                PersianDate persianDate2;
                if (date != null) {
                    persianDate2 = new PersianDate(date.getTime());
                } else {
                    // With no stored date, the default is the latest allowed year with the current
                    // month and day; the month from getMonth is passed plus one, the same
                    // conversion used when seeding the picker.
                    PersianDate persianDate = new PersianDate();
                    persianDate2 = new PersianDate();
                    persianDate2.setDate(i, persianDate.getMonth() + 1, persianDate.getDay());
                }
                // Only the year is clamped, and month and day are kept: a stored year of 1300
                // becomes 1320, and one past the maximum becomes the maximum, so the picker never
                // starts on a year outside its range.
                int yearBind = RangesKt.coerceIn(persianDate2.getYear(), 1320, i);
                PersianDatePickerDialog persianDatePickerDialog = new PersianDatePickerDialog(personalInfoFragment.requireContext());
                persianDatePickerDialog.setMinYear(1320);
                persianDatePickerDialog.setMaxYear(i);
                persianDatePickerDialog.getDatePicker().setDate(yearBind, persianDate2.getMonth() + 1, persianDate2.getDay());
                // The typeface is set through the companion rather than on this dialog instance,
                // and it is taken from the birth date field's typeface.
                PersianDatePickerDialog.Companion.setTypeface(personalInfoFragment.getBodyBinding().getBirthDate().getTypeface());
                persianDatePickerDialog.setPickerMode(2);
                persianDatePickerDialog.setShowHeader(true);
                persianDatePickerDialog.setListener(personalInfoFragment);
                persianDatePickerDialog.show();
                break;
        }
    }
}
