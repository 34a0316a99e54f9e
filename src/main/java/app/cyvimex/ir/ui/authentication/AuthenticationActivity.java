/*
 * Hosts the authentication screens in a single content frame and lets a shared
 * AuthenticationViewModel decide which fragment is shown. onCreate builds the view model through a
 * factory wired with the profile repository and the auth data source. It then attaches a navigator
 * whose methods swap fragments into R.id.contentFrame or start the main page, and routes one-shot
 * messages to showMessage. onDestroy detaches the navigator, so the view model, which outlives
 * configuration changes, stops referring to this activity.
 */
package app.cyvimex.ir.ui.authentication;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cyvimex.ir.R;
import app.cyvimex.ir.injection.AppComponent;
import app.cyvimex.ir.repository.factory.AuthDataSourceProvider;
import app.cyvimex.ir.repository.factory.ProfileRepositoryProvider;
import app.cyvimex.ir.ui.main.MainPageActivity;
import app.cyvimex.ir.utils.BaseActivity;
import app.cyvimex.ir.utils.FragmentUtils;

public class AuthenticationActivity extends BaseActivity {

    private AuthenticationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);

        // ViewModelProvider keys the instance on the activity, so any caller that passes this same
        // activity to obtainViewModel, including its fragments, gets the same view model and
        // shares its state.
        viewModel = obtainViewModel(this, getApplication());
        // Passing true makes the view model show the sign-up fragment right away; after
        // recreation the fragment manager restores the current screen instead.
        viewModel.attachNavigator(new AuthenticationNavigatorImpl(), savedInstanceState == null);
        // The observer is bound to this activity's lifecycle, so messages are shown only while it
        // is at least started, and the observer is removed when the activity is destroyed.
        viewModel.message.observe(this, msg -> showMessage(msg));

    }

    public static AuthenticationViewModel obtainViewModel(FragmentActivity fragmentActivity, Application application) {
        // A new factory is built on every call, but ViewModelProvider uses it only when no
        // instance exists yet for this owner; otherwise the stored view model is returned.
        AuthenticationViewModelFactory factory = new AuthenticationViewModelFactory(
                application,
                ProfileRepositoryProvider.provide(AppComponent.get(application),true),
                AuthDataSourceProvider.provide(AppComponent.get(application))
        );
        return new ViewModelProvider(fragmentActivity, factory).get(AuthenticationViewModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After a rotation the retained view model would otherwise keep calling the destroyed
        // activity's fragment manager; the new activity attaches a fresh navigator in onCreate.
        viewModel.detachNavigator();
    }

    /**
     * Inner, non-static class, so each method reaches the enclosing activity's fragment manager
     * and its lifetime is tied to that activity.
     */
    class AuthenticationNavigatorImpl implements AuthenticationNavigator {

        @Override
        public void showSignUpFragment() {
            FragmentUtils.replace(getSupportFragmentManager(), SignUpFragment.newInstance(), R.id.contentFrame);
        }

        @Override
        public void showForgotPasswordFragment() {
            ForgotPasswordFragment forgotPasswordFragment = ForgotPasswordFragment.newInstance();
            FragmentUtils.replace(getSupportFragmentManager(), forgotPasswordFragment, R.id.contentFrame);
        }

        @Override
        public void showVerificationFragment(String phone) {
            VerificationFragment verificationFragment = VerificationFragment.newInstance(phone);
            FragmentUtils.replace(getSupportFragmentManager(), verificationFragment, R.id.contentFrame);
        }

        @Override
        public void showResetPasswordFragment(String code) {
            ResetPasswordFragment resetPasswordFragment = ResetPasswordFragment.newInstance(code);
            FragmentUtils.replace(getSupportFragmentManager(), resetPasswordFragment, R.id.contentFrame);
        }

        @Override
        public void showActivationFragment() {
            ActivationFragment activationFragment = ActivationFragment.newInstance();
            FragmentUtils.replace(getSupportFragmentManager(), activationFragment, R.id.contentFrame);
        }

        @Override
        public void openMainPage() {
            Intent intent = new Intent(AuthenticationActivity.this, MainPageActivity.class);
            // CLEAR_TASK with NEW_TASK finishes every activity in the current task, including this
            // one, so Back from the main page does not return to authentication.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        @Override
        public <T extends Fragment, U extends Fragment> void replaceFragment(T originalFragment, U newFragment) {
            // Whatever currently sits in the content frame is replaced by newFragment.
            FragmentUtils.replace(AuthenticationActivity.this.getSupportFragmentManager(), newFragment, R.id.contentFrame);
        }
    }
}
