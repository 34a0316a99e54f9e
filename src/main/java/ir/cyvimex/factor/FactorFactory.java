/*
 * Builds a FactorViewModel for one IdResult by casting the list holder's items to a
 * BindingProvider and taking its module's booking repository; other item types throw
 * ClassCastException.
 */
package ir.cyvimex.factor;

import app.booking.factor.ListHolder;
import app.di.bindings.BindingProvider;
import app.model.IdResult;

public final class FactorFactory implements FactorViewModel.FactorViewModelFactory {
    public final ListHolder component;

    public FactorFactory(ListHolder listHolder) {
        this.component = listHolder;
    }

    @Override
    public final FactorViewModel create(IdResult idResult) {
        return new FactorViewModel(((BindingProvider) this.component.items).module.bookingRepository(), idResult);
    }
}
