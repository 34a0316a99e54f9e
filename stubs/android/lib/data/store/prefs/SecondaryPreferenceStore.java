package lib.data.store.prefs;

/**
 * Stand-in for the second push SDK's secondary preference store (lib.data.store.prefs), which no
 * registry serves here: its canonical name names the preference file that ChabokBackupAgent clears
 * after a restore.
 */
public final class SecondaryPreferenceStore {
    private SecondaryPreferenceStore() {
    }
}
