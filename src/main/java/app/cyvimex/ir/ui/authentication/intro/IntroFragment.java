package app.cyvimex.ir.ui.authentication.intro;

import androidx.fragment.app.Fragment;

/** The sign-in flow's intro page, which follows the start page. */
public class IntroFragment extends Fragment {
    public static IntroFragment newInstance() {
        return new IntroFragment();
    }
}
