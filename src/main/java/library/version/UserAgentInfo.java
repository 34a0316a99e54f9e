/*
 * Produces a user-agent string of space-separated name/version tokens. The components passed in
 * are joined once at construction, and registry entries are appended on every getUserAgent call.
 */
package library.version;

import java.util.Iterator;
import java.util.Set;

public final class UserAgentInfo implements VersionInfoSource {
    public final HeartBeatRegistry registry;
    public final String userAgent;

    public UserAgentInfo(Set<VersionInfoComponent> set, HeartBeatRegistry heartBeatRegistry) {
        this.userAgent = combineVersions(set);
        this.registry = heartBeatRegistry;
    }

    public static String combineVersions(Set<VersionInfoComponent> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<VersionInfoComponent> it = set.iterator();
        while (it.hasNext()) {
            VersionInfoComponent next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            // A space goes only between tokens. For example, {a 1.0, b 2} gives "a/1.0 b/2" and an
            // empty set gives "". Token order follows the set's iterator.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String getUserAgent() {
        Set<VersionInfoComponent> heartBeats = this.registry.getHeartBeats();
        // With no heart beats, the cached string is returned as is, so no trailing space is added.
        if (heartBeats.isEmpty()) {
            return this.userAgent;
        }
        return this.userAgent + ' ' + combineVersions(heartBeats);
    }
}
