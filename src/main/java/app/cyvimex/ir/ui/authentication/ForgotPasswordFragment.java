package app.cyvimex.ir.ui.authentication;

import androidx.fragment.app.Fragment;

/** The page of a known number: its password, or a code to reset it. */
public class ForgotPasswordFragment extends Fragment {
    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }
}
