package app.cyvimex.ir.ui.checkout;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The checkout's summary of the room and the guests that the price is for. */
public class PriceSummaryFragment extends Fragment {
    public static PriceSummaryFragment create(String name, String address, int adults, int children) {
        PriceSummaryFragment fragment = new PriceSummaryFragment();
        Bundle args = new Bundle();
        args.putString("argName", name);
        args.putString("argAddress", address);
        args.putInt("argAdults", adults);
        args.putInt("argChildren", children);
        fragment.setArguments(args);
        return fragment;
    }
}
