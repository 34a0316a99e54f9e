package app.cyvimex.ir.ui.authentication.intro;

import androidx.fragment.app.Fragment;

/** The sign-in flow's first page: once attached, the flow moves on to the intro. */
public class StartFragment extends Fragment {
}
