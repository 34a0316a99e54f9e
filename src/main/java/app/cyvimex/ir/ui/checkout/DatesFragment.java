package app.cyvimex.ir.ui.checkout;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.cyvimex.ir.domain.model.DayAvailability;

/** The checkout's date selection over the room's calendar months. */
public class DatesFragment extends Fragment {
    private DayAvailability[] days;

    public static DatesFragment create(DayAvailability[] days, CheckoutViewModel.DateSelection selection, boolean showCalendar) {
        DatesFragment fragment = new DatesFragment();
        fragment.days = days;
        Bundle args = new Bundle();
        args.putParcelable("argSelected", selection);
        args.putBoolean("argShowCalendar", showCalendar);
        fragment.setArguments(args);
        return fragment;
    }

    /** The calendar's months, once they have loaded. */
    public void updateDays(DayAvailability[] days) {
        this.days = days;
    }
}
