package app.cyvimex.ir.repository.api;

import androidx.lifecycle.MutableLiveData;

import app.cyvimex.ir.domain.model.BookingRules;
import app.cyvimex.ir.repository.ErrorInfo;

/** The rules text that the server keeps under a page name. */
public interface RulesRepository {
    void fetchRules(String pageName);

    MutableLiveData<Resource<BookingRules, ErrorInfo>> getRules();
}
