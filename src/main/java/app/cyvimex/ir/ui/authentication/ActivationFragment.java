package app.cyvimex.ir.ui.authentication;

import androidx.fragment.app.Fragment;

/** The page that follows a checked forgot-password code. */
public class ActivationFragment extends Fragment {
    public static ActivationFragment newInstance() {
        return new ActivationFragment();
    }
}
