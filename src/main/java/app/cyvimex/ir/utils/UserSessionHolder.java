package app.cyvimex.ir.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.cyvimex.ir.domain.model.AppVersion;
import app.di3.AppComponentProvider;
import app.network.UserInfoProvider;
import app.network.UserManager;

/** The signed-in user's session on this device. */
public class UserSessionHolder {
    private final UserManager userManager;
    private UserInfoProvider userInfo;

    public UserSessionHolder(UserManager userManager) {
        this.userManager = userManager;
    }

    /** The session of the running application. */
    public static UserSessionHolder get(Context context) {
        app.di3.AppComponent component = ((AppComponentProvider) context.getApplicationContext()).getAppComponent();
        UserSessionHolder holder = new UserSessionHolder(component.getCacheStore());
        holder.userInfo = component.getNavigator();
        return holder;
    }

    /** The same as get: the screens name it two ways. */
    public static UserSessionHolder getInstance(Context context) {
        return get(context);
    }

    /** Whether a sign-in is stored. */
    public boolean isLoggedIn() {
        return userInfo.hasAccessToken();
    }

    /** The names the session stands under: the signed-in user's id, none when signed out. */
    public List<String> getNames() {
        List<String> names = new ArrayList<>();
        Long userId = userInfo.getUserId();
        if (isLoggedIn() && userId != null) names.add(String.valueOf(userId));
        return names;
    }

    /** Keeps the version that the server last asked for. */
    public void setAppVersion(AppVersion appVersion) {
        userInfo.getPreferences().edit()
                .putInt("APP_VERSION_CODE", appVersion.getVersionCode())
                .putBoolean("APP_FORCE_UPDATE", appVersion.isForceUpdate())
                .apply();
    }

    /** Ends the session: the stored sign-in goes, and the app counts the user signed out. */
    public void clear() {
        userManager.signOutUser();
    }
}
