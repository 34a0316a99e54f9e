package app.cyvimex.ir.repository.api;

import androidx.lifecycle.LiveData;

import app.cyvimex.ir.domain.model.ActivateResponse;
import app.cyvimex.ir.domain.model.AuthResponse;
import app.cyvimex.ir.domain.model.CheckCodeResponse;
import app.cyvimex.ir.domain.model.User;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.SingleLiveEvent;

/**
 * Sign-in, sign-up and password reset by mobile number, and the signed-in user's profile: each
 * request's outcome arrives in its own LiveData.
 */
public interface AuthRepository {
    LiveData<Resource<CheckCodeResponse, ErrorInfo>> checkCodeResult();

    LiveData<Resource<AuthResponse, ErrorInfo>> signUpResult();

    /** The outcome of sending a sign-up or forgot-password code. */
    LiveData<Resource<ErrorInfo, ErrorInfo>> forgotPasswordResult();

    LiveData<Resource<AuthResponse, ErrorInfo>> sendCodeResult();

    LiveData<Resource<ActivateResponse, ErrorInfo>> activateResult();

    LiveData<Resource<AuthResponse, ErrorInfo>> resetPasswordResult();

    void sendLoginCode(String phone);

    void sendSignUpCode(String phone);

    void sendForgotPasswordCode(String phone);

    void checkCode(String phone, String code);

    void resetPassword(String phone, String code, String password);

    void signUp(String phone, String firstName, String lastName, String password, String email);

    void activateForgotPassword(String phone, String code);

    void activateSignUp(String phone, String code);

    /** The outcome of loading the signed-in user. */
    SingleLiveEvent<Resource<User, ErrorInfo>> getUserState();

    /** The signed-in user's profile as last loaded. */
    LiveData<Resource<User, ErrorInfo>> getProfile();

    /** The outcome of a profile change. */
    SingleLiveEvent<Resource<User, ErrorInfo>> getUserUpdates();

    void updateProfile(String firstName, String lastName, String mobile, String email);

    void updateEmail(String email);

    void logout();
}
