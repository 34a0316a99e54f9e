/*
 * Click listener on a fragment whose action depends on clickType. A value of 0 clears the date
 * picker's range selection in its view-model state. Any other value treats the fragment as
 * MyBookingsFragment, builds a token from a localized string and a Parcel, and navigates with that
 * token.
 */
package app.ui.click;

import app.calendar.selection.RangeCalendarSelection;

import app.ui.ViewStubBaseFragment;

import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.Fragment;

import encoding.ParcelEncoder;

import ig.k_2;

import ir.cyvimex.bookinglist.MyBookingsFragment;
import ir.cyvimex.hosting.datepicker.DatePickerFragment;

import navigation2.NavigationHelper;

import pg.i_2;

import v2.p_2;

import app.function.f0_2;

public final class FragmentClickListener implements View.OnClickListener {
    public final int clickType;
    public final ViewStubBaseFragment fragment;

    public FragmentClickListener(ViewStubBaseFragment viewStubBaseFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = viewStubBaseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewStubBaseFragment viewStubBaseFragment = this.fragment;
        switch (this.clickType) {
            case 0:
                i_2<Object>[] bindings = DatePickerFragment.bindings;
                f0_2 selectionState = ((DatePickerViewModel) ((DatePickerFragment) viewStubBaseFragment).viewModel.getValue()).selectionState;
                DatePickerStateModel state = (DatePickerStateModel) selectionState.getValue();
                RangeCalendarSelection selection = state.selection;
                // copy$default with mask 1 keeps the state's first field at its current value, so
                // only the selection is replaced with an empty range before the new state is
                // passed to k.
                selectionState.k(null, DatePickerStateModel.copy$default(state, null, RangeCalendarSelection.empty(), 1));
                return;
            default:
                i_2<Object>[] properties = MyBookingsFragment.properties;
                // The default branch requires the fragment to be a MyBookingsFragment, otherwise
                // the cast throws.
                Fragment myBookingsFragment = (MyBookingsFragment) viewStubBaseFragment;
                p_2 navController = y2.c_2.a(myBookingsFragment);
                String string = myBookingsFragment.c1().getString(2131886711);
                k_2.e(string, "getString(...)");
                Parcel obtain = Parcel.obtain();
                k_2.e(obtain, "obtain(...)");
                // Two int values of 1 go into the Parcel before ParcelEncoder.encode combines it
                // with the localized string and "extraData" into the token that navigateWithToken
                // receives.
                obtain.writeInt(1);
                obtain.writeInt(1);
                String token = ParcelEncoder.encode(obtain, 10, "encodeToString(...)", string, "extraData");
                NavigationHelper.navigateWithToken(navController, token);
                return;
        }
    }
}
