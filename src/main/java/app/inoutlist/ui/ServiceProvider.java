package app.inoutlist.ui;

import B3.c_2;

import L6.f_2;

import app.di3.AppComponent;

public class ServiceProvider implements f_2 {
  public final int index;
  public final AppComponent module;

  public ServiceProvider(AppComponent module, int index) {
    this.index = index;
    this.module = module;
  }

  @Override
  public Object get() {
    // Index 0 returns the network store. Any other index returns the repository after passing it
    // to c_2.h.
    switch (index) {
      case 0: {
        return module.getNetworkStore();
      }
      default: {
        Object repository = module.getRepository();
        c_2.h(repository);
        return repository;
      }
    }
  }
}
