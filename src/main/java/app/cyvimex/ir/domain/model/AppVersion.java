package app.cyvimex.ir.domain.model;

/** The app version that the server asks for, and whether the update is forced. */
public class AppVersion {
    private final int versionCode;
    private final boolean forceUpdate;

    public AppVersion(int versionCode, boolean forceUpdate) {
        this.versionCode = versionCode;
        this.forceUpdate = forceUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
