package app.mapper;

import app.inject.Factory;

/**
 * Each call creates a HostReferralHolder with a fresh EagerSharingStarted built from 0.
 */
public final class IndexedSourceFactory implements Factory {
    @Override
    public final Object get() {
        EagerSharingStarted eagerSharingStarted = new EagerSharingStarted(0);
        return new HostReferralHolder(eagerSharingStarted);
    }
}
