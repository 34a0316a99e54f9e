package app.cyvimex.ir.ui.authentication;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The page where a new password is set with the checked code, which it keeps. */
public class ResetPasswordFragment extends Fragment {
    private static final String ARG_CODE = "argCode";

    public static ResetPasswordFragment newInstance(String code) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }
}
