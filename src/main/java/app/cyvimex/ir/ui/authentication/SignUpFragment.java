package app.cyvimex.ir.ui.authentication;

import androidx.fragment.app.Fragment;

/** The sign-in flow's first page, where the mobile number is entered. */
public class SignUpFragment extends Fragment {
    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }
}
