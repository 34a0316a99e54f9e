package app.cyvimex.ir.ui.authentication;

import androidx.fragment.app.Fragment;

/** The screens of the sign-in flow, shown by the screen that hosts it. */
public interface AuthenticationNavigator {
    void showSignUpFragment();

    void showForgotPasswordFragment();

    void showVerificationFragment(String phone);

    void showResetPasswordFragment(String code);

    void showActivationFragment();

    void openMainPage();

    <T extends Fragment, U extends Fragment> void replaceFragment(T originalFragment, U newFragment);
}
