package app.mapper;

import dagger.internal.Factory;

/**
 * Each call creates a HostReferralHolder with a fresh HostReferralUserMapper built from 0.
 */
public final class IndexedSourceFactory implements Factory {
    @Override
    public final Object get() {
        return new HostReferralHolder(new HostReferralUserMapper(0));
    }
}
