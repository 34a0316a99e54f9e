/*
 * Dagger factory that, on each get, builds a new view-model factory whose only initializer creates
 * SearchFilterViewModel from the stored citypicker provider.
 */
package app.di.viewmodel;


import app.cityselect.SearchFilterViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {
    public final app.citypicker.di.ProviderFactory provider;

    public ProviderFactory(SearchFilterSheetHolder searchFilterSheetHolder, app.citypicker.di.ProviderFactory provider) {
        this.provider = provider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        app.citypicker.di.ProviderFactory provider = this.provider;
        // Throws, naming "provider", if the injected provider is null, before any builder is
        // created.
        Intrinsics.checkNotNullParameter(provider, "provider");
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        builder.addInitializer(Reflection.getOrCreateKotlinClass(SearchFilterViewModel.class), new ProviderInitializer(provider));
        return builder.build();
    }
}
