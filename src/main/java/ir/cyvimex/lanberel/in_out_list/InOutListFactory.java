/*
 * Builds an InOutListViewModel for the given navigation argument, taking the network store from
 * the component's serviceProvider, which must be a ServiceProvider or the cast throws.
 */
package ir.cyvimex.lanberel.in_out_list;

import app.inoutlist.ui.ServiceProvider;
import app.util.FillValue;

public final class InOutListFactory implements InOutListViewModel.Factory {
    public final FillValue component;

    public InOutListFactory(FillValue fillValue) {
        this.component = fillValue;
    }

    @Override
    public final InOutListViewModel create(InOutNavArg inOutNavArg) {
        return new InOutListViewModel(((ServiceProvider) this.component.serviceProvider).module.getNetworkStore(), inOutNavArg);
    }
}
