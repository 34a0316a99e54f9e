/*
 * Supplies the province picker's ViewModel factory, building a new
 * ProvinceViewModel.ViewModelFactory on each get call from the stored ServiceProvider.
 */
package ir.cyvimex.citypickers.provincepicker;

import ui.epoxy.callbacks.ServiceProvider;

public final class ProvincePickerFactory implements dagger.internal.Factory {
    public final ServiceProvider provider;

    public ProvincePickerFactory(ServiceProvider serviceProvider) {
        this.provider = serviceProvider;
    }

    @Override
    public final Object get() {
        return new ProvinceViewModel.ViewModelFactory(this.provider);
    }
}
