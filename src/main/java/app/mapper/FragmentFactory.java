/*
 * One Dagger factory class whose index picks the product: a RoomDetailsMapper, a CalendarHolder
 * over the booking repository, or the first AuthV2Fragment found by walking from the held fragment
 * through its parents.
 */
package app.mapper;

import app.auth.AuthFragmentFilter;
import app.auth.AuthFragmentHolder;
import app.auth.ParentFragmentFunction;
import app.holders2.CalendarHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.repository2.BookingRepository;
import kotlin.sequences.SequencesKt;
import image.url.ImageUrlProvider;
import ir.cyvimex.auth_v2.AuthV2Fragment;

/**
 * owner's type must match index. 0 needs an IndexedServiceFactory, 1 a provider of the
 * BookingRepository (component.AppComponent.ResourceProvider), and any other index an AuthFragmentHolder.
 */
public final class FragmentFactory implements Factory {
    public final int index;
    public final Object owner;

    public FragmentFactory(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                // The owner factory must be built with an index other than 0 and 1, since only
                // that IndexedServiceFactory case returns an ImageUrlProvider.
                return new RoomDetailsMapper((ImageUrlProvider) ((IndexedServiceFactory) owner).get(), new CancellationMethodMapper());
            case 1:
                return new CalendarHolder((BookingRepository) ((Provider) owner).get());
            default:
                AuthV2Fragment authV2Fragment = ((AuthFragmentHolder) owner).fragment;
                // The sequence starts at the held fragment itself, gets each next element from
                // ParentFragmentFunction and ends at the first null; the first element
                // AuthFragmentFilter accepts is taken, so the held fragment wins if it passes.
                AuthV2Fragment fragment = (AuthV2Fragment) SequencesKt.firstOrNull(SequencesKt.filter(SequencesKt.generateSequence(authV2Fragment, ParentFragmentFunction.INSTANCE), AuthFragmentFilter.INSTANCE));
                if (fragment != null) {
                    return fragment;
                }
                // Reached when no element of the chain passes the filter.
                throw new IllegalStateException("couldn't find AuthV2Fragment in sequence");
        }
    }
}
