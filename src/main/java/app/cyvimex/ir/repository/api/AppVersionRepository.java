package app.cyvimex.ir.repository.api;

import androidx.lifecycle.MutableLiveData;

import app.cyvimex.ir.domain.model.AppVersion;

/** The version check at start: its outcome arrives in getAppVersionData. */
public interface AppVersionRepository {
    MutableLiveData<Resource<AppVersion, String>> getAppVersionData();

    void fetchAppVersion();
}
