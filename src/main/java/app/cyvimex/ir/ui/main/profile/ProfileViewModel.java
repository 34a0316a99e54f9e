/*
 * Exposes the user's state, profile and update results straight from the auth repository and
 * forwards profile edits and logout to it. Edits read the current profile from the repository's
 * LiveData, so they need a loaded profile.
 */
package app.cyvimex.ir.ui.main.profile;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.cyvimex.ir.domain.model.User;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.SingleLiveEvent;
import app.cyvimex.ir.repository.api.AuthRepository;
import app.cyvimex.ir.repository.api.Resource;
import app.cyvimex.ir.utils.UserSessionHolder;

public class ProfileViewModel extends AndroidViewModel {
    public final SingleLiveEvent<Resource<User, ErrorInfo>> userState;
    public final LiveData<Resource<User, ErrorInfo>> profile;
    public final SingleLiveEvent<Resource<User, ErrorInfo>> userUpdates;
    private AuthRepository userRepository;

    public ProfileViewModel(Application application, AuthRepository repository) {
        super(application);
        userRepository = repository;
        userState = userRepository.getUserState();
        profile = userRepository.getProfile();
        userUpdates = userRepository.getUserUpdates();
    }

    public User getUser(){
        // Needs the profile LiveData to hold a value; before it does, getValue() returns null and
        // this line throws NullPointerException.
        return userRepository.getProfile().getValue().getData();
    }

    public void updateProfile(String firstName, String lastName, String email){
        // The mobile number is not editable here; it is carried over from the current profile.
        userRepository.updateProfile(firstName, lastName, getUser().getMobile(), email);
    }

    public void updateEmail(String email){
        userRepository.updateEmail(email);
    }

    public void logout(UserSessionHolder userSessionHolder){
        // The local session is cleared before the repository is told to log out.
        userSessionHolder.clear();
        userRepository.logout();
    }
}
