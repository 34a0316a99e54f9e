package app.cyvimex.ir.ui.authentication;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The page where the code sent to the number is entered; it keeps the flow it belongs to. */
public class VerificationFragment extends Fragment {
    private static final String ARG_SOURCE = "argSource";

    public static VerificationFragment newInstance(String source) {
        VerificationFragment fragment = new VerificationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }
}
