package lib.data.store.prefs;

/**
 * Stand-in for the second push SDK's primary preference store (lib.data.store.prefs), which no
 * registry serves here: its canonical name names the preference file that ChabokBackupAgent clears
 * after a restore.
 */
public final class PrimaryPreferenceStore {
    private PrimaryPreferenceStore() {
    }
}
