package app.cyvimex.ir.ui.main.profile.generalpage;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import app.cyvimex.ir.domain.model.BookingRules;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.data.Resource;
import app.cyvimex.ir.repository.data.RulesRepository;

/**
 * Pages are loaded by title, and results arrive only through pageState.
 */
public class GeneralPageViewModel extends AndroidViewModel {

    public final MutableLiveData<Resource<BookingRules, ErrorInfo>> pageState;
    private RulesRepository pageRepository;

    public GeneralPageViewModel(Application application, RulesRepository repository) {
        super(application);
        this.pageRepository = repository;
        pageState = pageRepository.a();
    }

    /**
     * The title is passed on unchanged; the outcome shows up in pageState.
     */
    public void loadPage(String title) {
        pageRepository.a(title);
    }

}
