/*
 * Each get call casts the SearchApiProvider's result to SearchApi and wraps it in a new
 * CityHolder.
 */
package app.provider2;

import app.holders2.CityHolder;
import app.roomdetail.repository.SearchApiProvider;

import search.api.SearchApi;

public final class ViewModelDProvider implements L6.c_2 {
    public final SearchApiProvider factory;

    public ViewModelDProvider(SearchApiProvider factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        return new CityHolder((SearchApi) factory.get());
    }
}
