package app.cyvimex.ir.ui.checkout;

import androidx.fragment.app.Fragment;

/** The checkout's first page: the draft's price. */
public class PricingFragment extends Fragment {
    public static PricingFragment create() {
        return new PricingFragment();
    }
}
