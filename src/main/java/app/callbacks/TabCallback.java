package app.callbacks;

import Uf.k_2;

import Z4.i_2;

import bookings.BookingListType;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.cyvimex.bookinglist.MyBookingsFragment;

import yg.A_2;

public final class TabCallback implements Z4.d_2, TabLayoutMediator.TabConfigurationStrategy {

    public final Object fragment;

    public TabCallback(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(i_2 task) {
        ((A_2) fragment).H().h0(null);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        pg.i_2<Object>[] kPropertyArray = MyBookingsFragment.delegatedProperties;
        // Tab position indexes BookingListType.values() directly, so tab order follows enum
        // declaration order, and a position past the last constant throws.
        BookingListType bookingListType = BookingListType.values()[position];
        ((MyBookingsFragment) fragment).getClass();

        // title string resource for each list type
        int textRes;
        switch (bookingListType.ordinal()) {
            case 0:
                textRes = 2131886306;
                break;
            case 1:
                textRes = 2131886309;
                break;
            case 2:
                textRes = 2131886311;
                break;
            case 3:
                textRes = 2131886307;
                break;
            case 4:
                textRes = 2131886308;
                break;
            case 5:
                textRes = 2131886310;
                break;
            // Reached only if the enum gains a seventh constant without a title case here.
            default:
                throw new k_2();
        }
        tab.a(textRes);
    }
}
