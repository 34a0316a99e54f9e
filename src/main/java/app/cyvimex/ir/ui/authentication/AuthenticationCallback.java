package app.cyvimex.ir.ui.authentication;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.cyvimex.ir.R;
import app.cyvimex.ir.ui.main.MainPageActivity;
import app.cyvimex.ir.utils.FragmentUtils;

/**
 * The sign-in flow's navigator on the main page: its sign-in pages open the authentication screen,
 * and a page it hands on takes the main page's content.
 */
public class AuthenticationCallback implements AuthenticationNavigator {
    private final MainPageActivity activity;

    public AuthenticationCallback(MainPageActivity activity) {
        this.activity = activity;
    }

    private void openAuthentication() {
        activity.startActivity(new Intent(activity, AuthenticationActivity.class));
    }

    @Override
    public void showSignUpFragment() {
        openAuthentication();
    }

    @Override
    public void showForgotPasswordFragment() {
        openAuthentication();
    }

    @Override
    public void showVerificationFragment(String phone) {
        openAuthentication();
    }

    @Override
    public void showResetPasswordFragment(String code) {
        openAuthentication();
    }

    @Override
    public void showActivationFragment() {
        openAuthentication();
    }

    /** The main page is the one showing: it takes the intent again and picks its tab anew. */
    @Override
    public void openMainPage() {
        Intent intent = new Intent(activity, MainPageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public <T extends Fragment, U extends Fragment> void replaceFragment(T originalFragment, U newFragment) {
        FragmentUtils.replaceFragment(activity.getSupportFragmentManager(), newFragment, R.id.contentFrame);
    }
}
