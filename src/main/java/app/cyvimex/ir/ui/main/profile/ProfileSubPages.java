package app.cyvimex.ir.ui.main.profile;

/** The pages of the profile tab that the main page can open it on. */
public final class ProfileSubPages {
    private ProfileSubPages() {
    }

    /** No sub page of the profile tab stands in the build, so none is named. */
    public enum ProfileSubPage {
    }
}
