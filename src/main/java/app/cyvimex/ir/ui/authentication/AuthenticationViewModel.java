/*
 * Holds the state and rules of a phone-based sign-up, login and password-recovery flow, and keeps
 * them across activity recreation. Each public request method validates its input and posts an
 * error text to message on failure; otherwise it calls the repository. The repository's result
 * streams are mirrored through MediatorLiveData. Their handlers post error texts, pick the next
 * screen through the attached navigator and then re-publish the resource. Later steps read the
 * phone stored by requestCode and the source and activationCode stored by the code requests and
 * activate, so those calls must come first. A one-minute timer publishes the remaining
 * milliseconds to countDown.
 */
package app.cyvimex.ir.ui.authentication;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import android.os.CountDownTimer;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import app.cyvimex.ir.domain.model.ActivateResponse;
import app.cyvimex.ir.domain.model.AuthResponse;
import app.cyvimex.ir.domain.model.CheckCodeResponse;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.SingleLiveEvent;
import app.cyvimex.ir.repository.api.AuthDataSource;
import app.cyvimex.ir.repository.api.AuthRepository;
import app.cyvimex.ir.repository.api.Resource;
import app.cyvimex.ir.ui.authentication.intro.IntroFragment;
import app.cyvimex.ir.ui.authentication.intro.StartFragment;
import app.cyvimex.ir.utils.AnalyticsTracker;
import app.cyvimex.ir.utils.PushRegistrar;
import app.cyvimex.ir.utils.Validator;

public class AuthenticationViewModel extends AndroidViewModel {

    private final AuthRepository authRepository;
    private final AuthDataSource authDataSource;
    /**
     * One-off user-facing text, set by failed validations and by every error resource.
     */
    public final SingleLiveEvent<String> message;
    public final MutableLiveData<String> phone;
    public final MutableLiveData<String> activationCode;
    /**
     * Remaining milliseconds while the timer runs; set to null when it finishes.
     */
    public final MutableLiveData<Long> countDown;
    /**
     * Null while no activity is attached; every handler checks it, so results that arrive during
     * recreation still update the LiveData but trigger no navigation.
     */
    private AuthenticationNavigator navigator;
    // use when activating
    private String source;
    /**
     * Non-null only while a countdown is running; startCountDown uses this to ignore repeated
     * starts.
     */
    private CountDownTimer countDownTimer;
    /**
     * Each mediator re-emits the matching repository result after its handler has acted on it.
     */
    public final MediatorLiveData<Resource<AuthResponse, ErrorInfo>> signUpResult;
    public final MediatorLiveData<Resource<ErrorInfo, ErrorInfo>> forgotPasswordResult;
    public final MediatorLiveData<Resource<AuthResponse, ErrorInfo>> sendCodeResult;
    public final MediatorLiveData<Resource<AuthResponse, ErrorInfo>> resetPasswordResult;
    public final MediatorLiveData<Resource<CheckCodeResponse, ErrorInfo>> checkResult;
    public final MediatorLiveData<Resource<ActivateResponse, ErrorInfo>> activateResult;

    public AuthenticationViewModel(Application application,
                                   AuthRepository authRepository,
                                   AuthDataSource authDataSource) {
        super(application);
        this.authRepository = authRepository;
        this.authDataSource = authDataSource;

        phone = new MutableLiveData<>();
        activationCode = new MutableLiveData<>();
        countDown = new MutableLiveData<>();
        message = new SingleLiveEvent<>();

        signUpResult = new MediatorLiveData<>();
        forgotPasswordResult = new MediatorLiveData<>();
        sendCodeResult = new MediatorLiveData<>();
        resetPasswordResult = new MediatorLiveData<>();
        checkResult = new MediatorLiveData<>();
        activateResult = new MediatorLiveData<>();

        // A MediatorLiveData observes its sources only while it has an active observer of its own,
        // so each handler, and the navigation it triggers, runs only while some UI observes the
        // matching result field.
        checkResult.addSource(this.authRepository.checkCodeResult(), resource -> handleCheckResult(resource));
        signUpResult.addSource(this.authRepository.signUpResult(), resource -> handleSignUpResult(resource));
        forgotPasswordResult.addSource(this.authRepository.forgotPasswordResult(), resource -> handleForgotPasswordResult(resource));
        sendCodeResult.addSource(this.authRepository.sendCodeResult(), resource -> handleSendCodeResult(resource));
        activateResult.addSource(this.authRepository.activateResult(), resource -> handleActivateResult(resource));
        resetPasswordResult.addSource(this.authRepository.resetPasswordResult(), resource -> handleResetPasswordResult(resource));


    }

    private void handleCheckResult(Resource<CheckCodeResponse, ErrorInfo> resource) {
        // Every handler follows one pattern: an error posts its message, a success navigates, and
        // the resource is re-published in all cases, including states that are neither error nor
        // success.
        if (resource.isError()) {
            message.setValue(resource.getError().getMessage());
        } else if (resource.isSuccess()) {
            // A valid check opens the forgot-password screen; an invalid one requests a sign-up
            // code for the stored phone, which also sets source to "sourceSigUp".
            if (resource.getData().isValid()) {
                if (navigator != null) navigator.showForgotPasswordFragment();
            } else {
                requestSignUpCode();
            }
        }
        checkResult.setValue(resource);
    }

    private void handleSignUpResult(Resource<AuthResponse, ErrorInfo> resource) {
        if (resource.isError()) {
            message.setValue(resource.getError().getMessage());
        } else if (resource.isSuccess()) {
            if (navigator != null) navigator.openMainPage();
        }
        signUpResult.setValue(resource);
    }

    private void handleForgotPasswordResult(Resource<ErrorInfo, ErrorInfo> resource) {
        if (resource.isError()) {
            message.setValue(resource.getError().getMessage());
        } else if (resource.isSuccess()) {
            if (navigator != null) navigator.showVerificationFragment(source);
        }
        forgotPasswordResult.setValue(resource);
    }

    private void handleSendCodeResult(Resource<AuthResponse, ErrorInfo> resource) {
        if (resource.isError()) {
            message.setValue(resource.getError().getMessage());
        } else if (resource.isSuccess()) {
            if (this.navigator != null) navigator.openMainPage();
        }
        sendCodeResult.setValue(resource);
    }

    private void handleActivateResult(Resource<ActivateResponse, ErrorInfo> resource) {
        if (resource.isError()) {
            message.setValue(resource.getError().getMessage());
        } else if (resource.isSuccess()) {
            // A response that reports the code as not valid only posts a fixed message; a valid
            // one moves to a next screen chosen by source.
            if (resource.getData().isValid() == true) {
                if (navigator != null) {
                    // Precondition: requestSignUpCode, requestForgotPasswordCode or activate has
                    // set source; if none has run, source is null and equals throws
                    // NullPointerException.
                    if (source.equals("sourceSigUp")) {
                        navigator.showResetPasswordFragment(activationCode.getValue());
                    } else if (source.equals("sourceForgotPassword")) {
                        navigator.showActivationFragment();
                    }
                }
            } else {
                message.setValue("\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a");
            }
        }
        activateResult.setValue(resource);
    }

    private void handleResetPasswordResult(Resource<AuthResponse, ErrorInfo> resource) {
        if (resource.isError()) {
            message.setValue(resource.getError().getMessage());
        } else if (resource.isSuccess()) {
            // Activation tracking and push registration happen only after a successful reset,
            // before the main page opens.
            AnalyticsTracker.trackActivation();
            PushRegistrar.register();
            // jump to main page
            if (navigator != null) navigator.openMainPage();
        }
        resetPasswordResult.setValue(resource);
    }

    public void requestCode(String phoneNumber) {
        if (!Validator.isValidPhone(phoneNumber)) {
            message.setValue("\u0634\u0645\u0627\u0631\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a");
            return;
        }

        // The phone is stored only after it passes validation, so later steps reuse the last valid
        // number.
        this.phone.setValue(phoneNumber);
        authRepository.sendLoginCode(phoneNumber);
    }

    public void requestSignUpCode() {
        this.source = "sourceSigUp";
        // Sends the phone stored by requestCode, which is null if requestCode never passed
        // validation.
        authRepository.sendSignUpCode(this.phone.getValue());
    }

    public void requestForgotPasswordCode() {
        this.source = "sourceForgotPassword";
        authRepository.sendForgotPasswordCode(this.phone.getValue());
    }

    public void verifyCode(String activationCode) {
        if (!Validator.isValidPassword(activationCode)) {
            message.setValue("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a");
            return;
        }
        // Unlike activate, this does not store the code in activationCode.
        authRepository.checkCode(phone.getValue(), activationCode);
    }

    public void resetPassword(String password) {

        if (!Validator.isValidPassword(password)) {
            message.setValue("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a");
            return;
        }

        // The stored phone is checked again because the reset depends on it; the code sent
        // alongside it is the one saved by the last activate call.
        if (!Validator.isValidPhone(phone.getValue())) {
            message.setValue("\u0634\u0645\u0627\u0631\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a");
            return;
        }

        authRepository.resetPassword(phone.getValue(), activationCode.getValue(), password);
    }

    public void signUp(String firstName, String lastName, String password, String email) {

        // Checks run in order (first name, last name, password), and only the first failure is
        // reported.
        if (TextUtils.isEmpty(firstName)) {
            message.setValue("\u0646\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
            return;
        }

        if (TextUtils.isEmpty(lastName)) {
            message.setValue("\u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
            return;
        }

        if (!Validator.isValidPassword(password)) {
            message.setValue("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a");
            return;
        }

        authRepository.signUp(phone.getValue(), firstName, lastName, password, email);
    }

    public void activate(String activationCode, String source) {

        if (TextUtils.isEmpty(activationCode)) {
            message.setValue("\u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
            return;
        }

        // Both values are stored before the request so that handleActivateResult can choose the
        // next screen and resetPassword can reuse the code.
        this.source = source;
        this.activationCode.setValue(activationCode);

        // A source matching neither string stores the values but sends no request; a null source
        // throws NullPointerException here.
        if (source.equals("sourceForgotPassword")) {
            authRepository.activateForgotPassword(phone.getValue(), activationCode);
        } else if (source.equals("sourceSigUp")) {
            authRepository.activateSignUp(phone.getValue(), activationCode);
        }
    }


    /**
     * Passing false for startNewFragment leaves the fragment that the fragment manager restored in
     * place.
     */
    public void attachNavigator(AuthenticationNavigator navigator, boolean startNewFragment) {
        this.navigator = navigator;
        if (this.navigator != null && startNewFragment) {
            this.navigator.showSignUpFragment();
        }
    }

    public void detachNavigator() {
        this.navigator = null;
    }

    public <T extends Fragment> void onFragmentAttached(T fragment) {
        // An exact class comparison, so a subclass of StartFragment does not trigger the swap to
        // IntroFragment.
        if (fragment.getClass() == StartFragment.class)
            if (this.navigator != null) this.navigator.replaceFragment(fragment, IntroFragment.newInstance());
    }

    public void showInitialScreen() {
        if (this.navigator != null)
            navigator.showSignUpFragment();
    }


    public void startCountDown() {
        if (countDownTimer == null) {
            // Runs for 60000 ms with a 1000 ms interval: the first tick comes right after start
            // with close to 60000 remaining, followed by roughly 59000, 58000 and so on.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    countDown.setValue(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // Null tells observers the countdown is over; clearing the field lets a later
                    // startCountDown create a new timer.
                    countDown.setValue(null);
                    countDownTimer = null;
                }
            };
            countDownTimer.start();
        }
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            // cancel stops further ticks without calling onFinish, so countDown keeps the last
            // value it received.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void clearResources() {
        // Releases whatever the auth data source holds; this is separate from the LiveData, which
        // stay intact.
        authDataSource.clear();
    }
}
