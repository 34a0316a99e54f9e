/*
 * Loads a rules page by title and exposes its state. pageState is the repository's own LiveData,
 * so loadPage only starts a fetch and the result arrives through pageState.
 */
package app.cyvimex.ir.ui.main.profile.generalpage;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.cyvimex.ir.domain.model.BookingRules;
import app.cyvimex.ir.repository.ErrorInfo;
import app.cyvimex.ir.repository.api.Resource;
import app.cyvimex.ir.repository.api.RulesRepository;

public class GeneralPageViewModel extends AndroidViewModel {

    public final MutableLiveData<Resource<BookingRules, ErrorInfo>> pageState;
    private RulesRepository pageRepository;

    public GeneralPageViewModel(Application application, RulesRepository repository) {
        super(application);
        this.pageRepository = repository;
        pageState = pageRepository.getRules();
    }

    /**
     * Every title shares the one pageState, so loading another title replaces what observers see.
     */
    public void loadPage(String title) {
        pageRepository.fetchRules(title);
    }

}
