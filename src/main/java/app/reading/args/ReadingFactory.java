/*
 * Dagger factory that builds a new ir.cyvimex.reading.ReadingViewModel on every get call, taking
 * its two dependencies from the service and settings providers at that moment.
 */
package app.reading.args;


import dagger.internal.Factory;

import app.providers.ServiceProvider;
import app.providers.SettingsProvider;

public final class ReadingFactory implements Factory {

    public final ServiceProvider serviceProvider;

    public final SettingsProvider settingsProvider;

    public ReadingFactory(ServiceProvider serviceProvider, SettingsProvider settingsProvider) {
        this.serviceProvider = serviceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        return new ir.cyvimex.reading.ReadingViewModel(this.serviceProvider.get(), this.settingsProvider.get());
    }
}
