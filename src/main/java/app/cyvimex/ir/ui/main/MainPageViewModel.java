package app.cyvimex.ir.ui.main;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.v4.app.Fragment;

import app.cyvimex.ir.repository.SingleLiveEvent;
import app.cyvimex.ir.utils.GuestCount;

import java.util.List;

/**
 * Main page state kept for the activity's lifetime. This class sets namesLiveData only in its
 * constructor, from the names it was created with.
 */
public class MainPageViewModel extends AndroidViewModel {

    public MainPageViewModel(Application application, List<String> names) {
        super(application);
        namesLiveData.b(names);
    }

    public final MutableLiveData<Fragment> fragmentLiveData = new SingleLiveEvent<>();
    public final MutableLiveData<GuestCount> guestCountLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<String>> namesLiveData = new MutableLiveData<>();
}
