/*
 * Process-wide registry whose single instance is created lazily by ComponentRegistrar2.create.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HeartBeatRegistry {
    public final HashSet heartBeats = new HashSet<>();
    public static volatile HeartBeatRegistry instance;

    public final Set<VersionInfoComponent> getHeartBeats() {
        Set<VersionInfoComponent> unmodifiableSet;
        synchronized (this.heartBeats) {
            // Returns a read-only view, not a copy, so later changes to heartBeats show through
            // it.
            unmodifiableSet = Collections.unmodifiableSet(this.heartBeats);
        }
        return unmodifiableSet;
    }
}
