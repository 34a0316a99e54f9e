/*
 * Dagger factory that builds a new DatePickerViewModel.Factory around the same injected repository
 * on every get call.
 */
package app.searchflow.ui;

import app.mapper.IndexedServiceFactory;

import dagger.internal.Factory;

public class BookingDependencyProvider implements Factory {
  public final IndexedServiceFactory repository;

  public BookingDependencyProvider(IndexedServiceFactory repository) {
    this.repository = repository;
  }

  @Override
  public Object get() {
    return new DatePickerViewModel.Factory(repository);
  }
}
