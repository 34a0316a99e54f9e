package app.cyvimex.ir.ui.checkout;

import androidx.fragment.app.Fragment;

/** The checkout's page while a booking or payment request runs. */
public class ProgressFragment extends Fragment {
    public static ProgressFragment create() {
        return new ProgressFragment();
    }
}
