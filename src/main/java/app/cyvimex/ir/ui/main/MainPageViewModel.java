/*
 * Holds main-page state shared through the activity: fragments to display, the guest count and the
 * session names given at creation.
 */
package app.cyvimex.ir.ui.main;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.Fragment;

import app.cyvimex.ir.repository.SingleLiveEvent;
import app.cyvimex.ir.utils.GuestCount;

import java.util.List;

public class MainPageViewModel extends AndroidViewModel {

    public MainPageViewModel(Application application, List<String> names) {
        super(application);
        // Field initializers run before this body, so namesLiveData already exists here.
        namesLiveData.setValue(names);
    }

    public final MutableLiveData<Fragment> fragmentLiveData = new SingleLiveEvent<>();
    public final MutableLiveData<GuestCount> guestCountLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<String>> namesLiveData = new MutableLiveData<>();
}
