package app.mapper;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.remote.RemoteService;
import imagecropper.ImageHelper;
import app.usecase.GetProvinceFiltersUseCase;

/**
 * Builds a new object on every get. The index picks the type: 0 gives RoomModelMapperHolder, 1
 * gives GetProvinceFiltersUseCase, and any other value gives ImageHelper.
 */
public final class SwitchedProvider implements Factory {
    public final int $switching_field;
    public final Provider singletonCImpl;

    public SwitchedProvider(final Provider singletonCImpl, final int $switching_field) {
        this.$switching_field = $switching_field;
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final Object get() {
        Object obj;
        // Each branch casts what singletonCImpl gives to a different type, so the index must match
        // the provider passed in (0: IndexedDataFactory, 1: InstantBookingViewModelProvider, else a
        // provider of the Context).
        switch ($switching_field) {
            default: {
                obj = new ImageHelper((Context) this.singletonCImpl.get());
                return obj;
            }
            case 1: {
                obj = new GetProvinceFiltersUseCase((RemoteService) this.singletonCImpl.get());
                return obj;
            }
            case 0: {
                obj = new RoomModelMapperHolder((RoomMapper) this.singletonCImpl.get());
                return obj;
            }
        }
    }
}
