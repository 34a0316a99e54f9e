package app.mapper;

import app.auth.AuthFragmentFilter;
import app.auth.AuthFragmentHolder;
import app.auth.ParentFragmentFunction;
import app.di.component.AppComponent;
import app.holders2.CalendarHolder;
import app.inject.Factory;
import app.repository2.BookingRepository;
import app.sequences.SequenceBuilders;
import app.sequences.SequenceUtils;
import image.url.ImageUrlProvider;
import ir.cyvimex.auth_v2.AuthV2Fragment;

/**
 * owner's type must match index. 0 needs an IndexedServiceFactory, 1 an
 * AppComponent.ResourceProvider, and any other index an AuthFragmentHolder.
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
                return new EvroLorMapper((ImageUrlProvider) ((IndexedServiceFactory) owner).get(), new EvroLorUiState());
            case 1:
                return new CalendarHolder((BookingRepository) ((AppComponent.ResourceProvider) owner).get());
            default:
                AuthV2Fragment authV2Fragment = ((AuthFragmentHolder) owner).fragment;
                // Walks the sequence generated from the held fragment by ParentFragmentFunction.
                // Keeps the first element accepted by AuthFragmentFilter.
                AuthV2Fragment fragment = (AuthV2Fragment) SequenceUtils.firstOrNull(SequenceUtils.filter(SequenceBuilders.generate(ParentFragmentFunction.INSTANCE, authV2Fragment), AuthFragmentFilter.INSTANCE));
                if (fragment != null) {
                    return fragment;
                }
                // No match is a hard failure, so this branch never returns null.
                throw new IllegalStateException("couldn't find AuthV2Fragment in sequence");
        }
    }
}
